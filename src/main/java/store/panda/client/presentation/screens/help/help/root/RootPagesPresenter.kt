/*
 * Drives the root help screen: openPages sets up the view and starts loadPages, which shows
 * progress and fetches the info pages. The fetch then switches the view to the list or to the
 * error state. When a query was given, the first page whose title contains it is opened through
 * HelpRouter. Back, page clicks and page opens all go to the router, while search goes back to the
 * view.
 */
package store.panda.client.presentation.screens.help.help.root

import rx.Subscriber

import store.panda.client.data.model.HelpPage
import store.panda.client.repository.AuthInteractor
import store.panda.client.repository.WebimChatProvider
import store.panda.client.repository.InfoPageRepository
import store.panda.client.chat.ChatAvailability
import store.panda.client.presentation.screens.help.help.base.BaseHelpPresenter
import store.panda.client.presentation.screens.help.help.main.HelpRouter
import store.panda.client.presentation.screens.help.help.main.PageRoutingEntity
import store.panda.client.presentation.util.ApiErrorParser

class RootPagesPresenter(
        profileFirebaseConfig: ChatAvailability,
        chatProvider: WebimChatProvider,
        authProvider: AuthInteractor,
        private val supportProvider: InfoPageRepository,
        private val router: HelpRouter) : BaseHelpPresenter<RootPagesView>(chatProvider, profileFirebaseConfig, authProvider) {

    fun openPages(query: String?) {
        checkAttached()
        view.setupToolbar(query)
        view.showTitle()
        loadPages(query)
    }

    fun loadPages(query: String?) {
        checkAttached()
        view.showProgressView()
        subscribe(supportProvider.getInfoPages(), object : Subscriber<List<HelpPage>>() {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                ApiErrorParser.parseError(e)
                // The error view's retry button calls loadPages again with the same query.
                view.showErrorView()
            }

            override fun onNext(pages: List<HelpPage>) {
                view.showPages(pages)
                query?.let {
                    for (page in pages) {
                        // Case-insensitive substring match in the default locale: for example,
                        // query "pay" matches a page titled "Payment". Only the first match in
                        // list order is opened.
                        if (page.title.lowercase(java.util.Locale.getDefault()).contains(query.lowercase(java.util.Locale.getDefault()))) {
                            onPageOpen(page)
                            break
                        }
                    }
                }

            }
        })
    }

    fun onBackPressed() {
        router.dismiss()
    }

    fun onSearchClicked() {
        view.showSearchScreen()
    }

    fun onPageClick(page: HelpPage) {
        // Routes exactly as onPageOpen does; both emit the page to the router.
        router.emitPage(PageRoutingEntity(page))
    }

    fun onPageOpen(page: HelpPage) {
        router.emitPage(PageRoutingEntity(page))
    }

    override fun onDetach() {

    }
}
