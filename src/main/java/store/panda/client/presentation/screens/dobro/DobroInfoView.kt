/*
 * Callbacks the charity presenter uses to show text, the loaded help page, progress and errors,
 * and to dismiss the sheet.
 */
package store.panda.client.presentation.screens.dobro

import store.panda.client.data.model.HelpPage
import store.panda.client.presentation.base.MvpView

interface DobroInfoView : MvpView {

    fun showDobroInfo(dobroInfo: String)

    fun showHelpPage(helpPage: HelpPage)

    fun close()

    fun showErrorState()

    fun showPendingState()
}
