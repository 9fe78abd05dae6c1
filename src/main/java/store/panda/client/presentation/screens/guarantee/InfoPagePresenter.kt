/*
 * Loads a help page from InfoPageRepository through an Rx subscription and moves the attached view
 * through its pending, content and error states. A successful load also sends an analytics event
 * with the page title.
 */
package store.panda.client.presentation.screens.guarantee

import rx.Subscriber
import store.panda.client.data.model.HelpPage
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.repository.InfoPageRepository
import store.panda.client.presentation.base.BasePresenter

class InfoPagePresenter(
        private val supportProvider: InfoPageRepository
) : BasePresenter<InfoPageView>() {

    fun loadHelpPage(helpPageId: String) {
        // The pending state is shown before subscribing, so the retry view is hidden again when
        // loading restarts.
        view.showPendingState()
        subscribe(supportProvider.getInfoPageByPageId(helpPageId), object : Subscriber<HelpPage>() {

            override fun onNext(helpPage: HelpPage) {
                view.showHelpPage(helpPage)
                // Analytics is sent only after the page has been handed to the view.
                Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_HELP_SECTION,
                        Parameter("page_title", helpPage.title))
            }

            override fun onError(e: Throwable) {
                // A failure only switches the view to its retry state; the error itself is
                // dropped.
                view.showErrorState()
            }

            override fun onCompleted() {

            }
        })
    }

    override fun onDetach() {
        clearSubscriptions()
    }

    fun closeView() {
        view?.close()
    }
}
