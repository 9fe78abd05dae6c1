/*
 * Handles the currency sheet's actions: showing the list, dismissing the sheet, and sending the
 * chosen currency code to the user profile repository. changeCurrency puts the view into its
 * loading state first. When the request finishes, it either hands the updated settings to the
 * view, dismisses the view, or restores the button and reports an error.
 */
package store.panda.client.presentation.screens.profile.settings.currencychooser

import store.panda.client.data.model.CodeTitlePair
import store.panda.client.data.model.UserProfile
import store.panda.client.data.remote.body.SettingsPostParams
import store.panda.client.repository.UserProfileRepository
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.screens.profile.settings.CurrencyUserSettings

class CurrencyChooserDismissiblePresenter(private val userProvider: UserProfileRepository) : BasePresenter<CurrencyChooserView>() {

    fun displayCurrencies(currencyUserSettings: CurrencyUserSettings) {
        view.showCurrencies(currencyUserSettings)
    }

    fun dismissView() {
        view.requestDismiss()
    }

    fun changeCurrency(currencyUserSettings: CurrencyUserSettings, selectedCurrency: CodeTitlePair) {
        view.startLoading()
        // The request is sent even when the chosen code equals the current one, and success then
        // only dismisses. For example, with selectedCode "USD" and "EUR" chosen, selectedCode
        // becomes "EUR" and the same settings object goes to the view.
        subscribe(
                userProvider.updateUserWithRequest(SettingsPostParams.SettingsPostParamsBuilder()
                        .setCurrency(selectedCurrency.code)
                        .build()),
                { _: UserProfile ->
                    if (currencyUserSettings.selectedCode != selectedCurrency.code) {
                        // This mutates the caller's object in place, which is also the object held
                        // by the fragment's click listener.
                        currencyUserSettings.selectedCode = selectedCurrency.code
                        view.applyCurrencySettings(currencyUserSettings)
                    } else {
                        view.requestDismiss()
                    }
                },
                { _: Throwable ->
                    view.finishLoading()
                    view.showError()
                }
        )
    }
}
