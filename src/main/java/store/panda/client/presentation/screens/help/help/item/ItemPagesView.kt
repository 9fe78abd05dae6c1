/*
 * Contract for a help screen listing pages, adding setup, search and item display to BaseHelpView.
 */
package store.panda.client.presentation.screens.help.help.item

import store.panda.client.data.model.HelpPage
import store.panda.client.presentation.screens.help.help.base.BaseHelpView

interface ItemPagesView : BaseHelpView {

    fun setupViews()

    fun showSearchScreen()

    fun showItems(pages: List<HelpPage>)
}
