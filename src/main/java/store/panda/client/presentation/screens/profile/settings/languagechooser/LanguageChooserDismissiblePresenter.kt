/*
 * Sends the chosen locale to the user profile and, on success, applies it locally and tells the
 * view. changeLanguage puts the view into loading and then updates the user through the
 * repository. Only when the code differs from the current one does it store the code in the
 * settings, set the app language, refresh the device context and report the change; otherwise it
 * just dismisses. A failed request restores the button text and shows an error.
 */
package store.panda.client.presentation.screens.profile.settings.languagechooser

import store.panda.client.local.DeviceInfo
import store.panda.client.data.model.Language
import store.panda.client.data.remote.body.SettingsPostParams
import store.panda.client.repository.LanguageManager
import store.panda.client.repository.UserProfileRepository
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.screens.profile.settings.LanguageUserSettings

class LanguageChooserDismissiblePresenter(
        private val userProvider: UserProfileRepository,
        private val languageProvider: LanguageManager,
        private val resourceManager: DeviceInfo) : BasePresenter<LanguageChooserView>() {

    fun onCloseClicked() = view.requestDismiss()

    fun showSettings(languageUserSettings: LanguageUserSettings) = view.displaySettings(languageUserSettings)

    fun changeLanguage(languageUserSettings: LanguageUserSettings, selectedLanguage: Language) {
        view.startLoading()
        val updatePostParams = SettingsPostParams.SettingsPostParamsBuilder()
                .setLocale(selectedLanguage.code)
                .build()
        subscribe(userProvider.updateUserWithRequest(updatePostParams),
                {
                    // The settings object is changed in place, so the same instance passed to
                    // onLanguageChanged carries the new code.
                    if (languageUserSettings.selectedCode != selectedLanguage.code) {
                        languageUserSettings.selectedCode = selectedLanguage.code
                        languageProvider.setLanguage(selectedLanguage.code)
                        resourceManager.refreshContext()
                        view.onLanguageChanged(languageUserSettings)
                    } else {
                        view.requestDismiss()
                    }
                },
                {
                    view.finishLoading()
                    view.showError()
                })
    }
}
