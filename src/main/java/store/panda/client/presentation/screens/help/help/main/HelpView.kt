/*
 * Navigation operations HelpPresenter drives on the host activity, one per kind of help screen
 * plus back.
 */
package store.panda.client.presentation.screens.help.help.main

import store.panda.client.data.model.HelpPage
import store.panda.client.presentation.base.MvpView

interface HelpView : MvpView {
    fun popScreenStack()
    fun showDetailPage(helpPage: HelpPage)
    fun showItemPage(helpPage: HelpPage, query: String?)
    fun showLoadingPage(params: HelpPageParams)
    fun showRootPage(query: String?)
}
