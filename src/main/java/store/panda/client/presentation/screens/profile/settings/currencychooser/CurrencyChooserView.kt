/*
 * Calls the currency chooser presenter makes on its screen: listing currencies, toggling the
 * button's loading state, showing an error, and returning the new settings or dismissing.
 */
package store.panda.client.presentation.screens.profile.settings.currencychooser

import store.panda.client.presentation.screens.profile.settings.CurrencyUserSettings
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

interface CurrencyChooserView : DismissibleView {

    fun showCurrencies(currencyUserSettings: CurrencyUserSettings)

    fun applyCurrencySettings(currencyUserSettings: CurrencyUserSettings)

    fun startLoading()

    fun finishLoading()

    fun showError()
}
