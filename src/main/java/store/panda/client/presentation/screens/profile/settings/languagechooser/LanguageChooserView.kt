/*
 * The presenter drives the language chooser sheet through this contract: loading state, errors,
 * showing the settings and reporting a change.
 */
package store.panda.client.presentation.screens.profile.settings.languagechooser

import store.panda.client.presentation.screens.profile.settings.LanguageUserSettings
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

interface LanguageChooserView : DismissibleView {
    fun startLoading()
    fun finishLoading()
    fun showError()
    fun onLanguageChanged(languageUserSettings: LanguageUserSettings)
    fun displaySettings(languageUserSettings: LanguageUserSettings)
}
