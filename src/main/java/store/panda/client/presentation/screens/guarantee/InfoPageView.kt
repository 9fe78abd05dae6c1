/*
 * Callbacks the presenter uses to drive the info page: loading, content, error and closing.
 */
package store.panda.client.presentation.screens.guarantee

import store.panda.client.data.model.HelpPage
import store.panda.client.presentation.base.MvpView

interface InfoPageView : MvpView {

    fun showHelpPage(helpPage: HelpPage)
    fun close()

    fun showErrorState()

    fun showPendingState()
}
