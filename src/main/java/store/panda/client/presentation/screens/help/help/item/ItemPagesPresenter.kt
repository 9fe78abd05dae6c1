/*
 * Drives a help screen that lists the child pages of one help page. showPage fills the view and
 * refreshes the support menu, while the open and back methods pass navigation to the shared
 * HelpRouter; the other constructor arguments are only passed on to BaseHelpPresenter.
 */
package store.panda.client.presentation.screens.help.help.item

import store.panda.client.data.model.HelpPage
import store.panda.client.repository.AuthInteractor
import store.panda.client.repository.WebimChatProvider
import store.panda.client.chat.ChatAvailability
import store.panda.client.presentation.screens.help.help.base.BaseHelpPresenter
import store.panda.client.presentation.screens.help.help.main.HelpRouter
import store.panda.client.presentation.screens.help.help.main.PageRoutingEntity

class ItemPagesPresenter(profileFirebaseConfig: ChatAvailability,
                         chatProvider: WebimChatProvider,
                         authProvider: AuthInteractor,
                         private val router: HelpRouter
) : BaseHelpPresenter<ItemPagesView>(chatProvider, profileFirebaseConfig, authProvider) {

    override fun onDetach() {
    }

    fun showPage(helpPage: HelpPage) {
        // Runs first because it looks up the support menu item that updateSupportMenu's view
        // callbacks change.
        view.setupViews()
        view.showMessage(helpPage.title)
        // Items are optional. A page without them shows an empty list, so the loading placeholder
        // never stays.
        view.showItems(helpPage.items ?: emptyList())
        updateSupportMenu(helpPage)
    }

    fun openPage(helpPage: HelpPage) {
        // Sections and questions are routed the same way.
        router.emitPage(PageRoutingEntity(helpPage))
    }

    fun openSubPage(helpPage: HelpPage) {
        router.emitPage(PageRoutingEntity(helpPage))
    }

    fun goBack() {
        router.dismiss()
    }

    fun openSearch() {
        view.showSearchScreen()
    }

}
