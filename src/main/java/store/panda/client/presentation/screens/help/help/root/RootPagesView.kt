/*
 * Contract the presenter drives: toolbar setup, progress, list and error states, and opening
 * search.
 */
package store.panda.client.presentation.screens.help.help.root

import store.panda.client.data.model.HelpPage
import store.panda.client.presentation.screens.help.help.base.BaseHelpView

interface RootPagesView : BaseHelpView {

    fun showPages(pages: List<HelpPage>)
    fun showTitle()
    fun setupToolbar(title: String?)
    fun showErrorView()
    fun showProgressView()
    fun showSearchScreen()
}
