/*
 * Lists the callbacks the country chooser presenter uses to drive its bottom sheet, on top of the
 * dismiss request it inherits.
 */
package store.panda.client.presentation.screens.profile.settings.countrychooser

import store.panda.client.presentation.screens.profile.settings.CountryUserSettings
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

interface CountryChooserView : DismissibleView {
    fun showCountries(countryUserSettings: CountryUserSettings)

    /**
     * Hands the updated settings back to the host screen and closes the sheet.
     */
    fun closeWithResult(settingsDataWrapper: CountryUserSettings)

    fun finishLoading()

    fun showError()

    fun startLoading()
}
