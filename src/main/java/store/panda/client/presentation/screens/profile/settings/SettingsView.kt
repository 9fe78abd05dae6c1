/*
 * Screen contract the settings presenter drives. It covers navigation to the choice, login, about
 * and profile-edit screens, error messages, and drawing or updating settings rows.
 */
package store.panda.client.presentation.screens.profile.settings

import store.panda.client.presentation.base.MvpView

interface SettingsView : MvpView {

    fun openCurrencyChoiceScreen(settings: CurrencyUserSettings)

    fun openCountryChoiceScreen(settings: CountryUserSettings)

    fun openLanguageChoiceScreen(settings: LanguageUserSettings)

    fun openLoginScreen()

    fun openAboutAppScreen()

    fun openProfileEditScreen()

    fun showError(isRefreshing: Boolean)

    fun showLogoutError(error: String)

    /**
     * Draws every section with one shared loading state. The presenter calls it with LOADING
     * before the load and with ERROR after a failure.
     */
    fun showSettings(sections: List<UserSettings>, loadingState: LoadingState, isRefreshing: Boolean, hasAboutAppNotification: Boolean)

    fun updateSettingsItemValue(userSettings: UserSettings)

    fun refreshOpenedScreens()

    fun updateAboutAppValue(hasNotification: Boolean)

    fun showUserSettings(vararg userSettings: UserSettings)
}
