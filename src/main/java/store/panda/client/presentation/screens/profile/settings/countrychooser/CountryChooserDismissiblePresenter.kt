/*
 * Saves the chosen country through the user profile repository and tells the view how to react.
 * selectCountry starts the button's loading state, then on success marks the country as chosen in
 * preferences and closes the sheet; on failure it restores the button and shows an error, leaving
 * the sheet open.
 */
package store.panda.client.presentation.screens.profile.settings.countrychooser

import store.panda.client.data.model.Country
import store.panda.client.data.remote.body.SettingsPostParams
import store.panda.client.repository.UserProfileRepository
import store.panda.client.local.PreferencesStorage
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.screens.profile.settings.CountryUserSettings

class CountryChooserDismissiblePresenter(private val userProvider: UserProfileRepository, private val preferencesHelper: PreferencesStorage) : BasePresenter<CountryChooserView>() {

    fun onCloseClicked() {
        view.requestDismiss()
    }

    fun showCountries(countryUserSettings: CountryUserSettings) {
        view.showCountries(countryUserSettings)
    }

    fun selectCountry(countryUserSettings: CountryUserSettings, selectedCountry: Country) {
        view.startLoading()

        subscribe(
            userProvider.updateUserWithRequest(SettingsPostParams.SettingsPostParamsBuilder()
                    .setCountryCode(selectedCountry.getCode(), false)
                    .build()),
            { userProfile ->
                preferencesHelper.setCountryChosen()
                // The passed settings object is changed in place and returned only when the code
                // differs; choosing the current country just dismisses.
                if (countryUserSettings.selectedCode != selectedCountry.getCode()) {
                    countryUserSettings.selectedCode = selectedCountry.getCode()
                    view.closeWithResult(countryUserSettings)
                } else {
                    view.requestDismiss()
                }
            },
            { throwable ->
                view.finishLoading()
                view.showError()
            }
        )
    }

}
