/*
 * Fetches a help page by id and forwards the result to HelpRouter instead of drawing it.
 * HelpPresenter then picks the detail or item screen. A failure is logged and reported to the view
 * so the user can retry.
 */
package store.panda.client.presentation.screens.help.help.loading

import rx.Subscriber

import timber.log.Timber

import store.panda.client.data.model.HelpPage
import store.panda.client.repository.InfoPageRepository
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.screens.help.help.main.HelpPageParams
import store.panda.client.presentation.screens.help.help.main.HelpRouter
import store.panda.client.presentation.screens.help.help.main.PageRoutingEntity

class LoadingPagesPresenter internal constructor(private val supportProvider: InfoPageRepository, private val router: HelpRouter) : BasePresenter<LoadingPagesView>() {

    fun loadPage(helpPagesParams: HelpPageParams) {
        subscribe(supportProvider.getInfoPageByIndex(helpPagesParams.id),
                object : Subscriber<HelpPage>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        view.showErrorView()
                    }

                    override fun onNext(page: HelpPage) {
                        // The fetched page travels with the original search query, so the next
                        // screen keeps it.
                        router.emitPage(PageRoutingEntity(page, helpPagesParams.query))
                    }
                })
    }

    fun goBack() {
        router.dismiss()
    }

    /**
     * Sets the toolbar title once and then starts the first fetch.
     */
    fun showPage(helpPagesParams: HelpPageParams) {
        view.setToolbarTitle(helpPagesParams.title)
        loadPage(helpPagesParams)
    }

    override fun onDetach() {

    }
}
