/*
 * Loads the default info page and drives the bottom sheet's pending, error and content states.
 * loadHelpPage first sets pending, then subscribes through the base presenter. The page title and
 * blocks are shown on success, and the retry state on failure. Each successful load also logs an
 * analytics transition event tagged with the page title.
 */
package store.panda.client.presentation.screens.orders.order.statuses

import rx.Subscriber
import store.panda.client.data.model.HelpPage
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.repository.InfoPageRepository
import store.panda.client.presentation.base.BasePresenter

class OrderStatusListPresenter constructor(
        private val supportProvider: InfoPageRepository,
) : BasePresenter<OrderStatusListView>() {

    fun loadHelpPage() {
        view.showPendingState()
        // Each call starts its own subscription. Completion needs no action, because all the
        // showing happens in onNext.
        subscribe(supportProvider.getDefaultInfoPage(), object : Subscriber<HelpPage>() {
            override fun onNext(helpPage: HelpPage) {
                view.showTitle(helpPage.title)
                view.showItems(helpPage.blocks)

                // The event is sent only after a page has arrived and been shown, never on
                // failure.
                Analytics.trackEventWithAttributes(
                        Analytics.AnalyticsEventType.TRANSITION_TO_HELP_SECTION,
                        Parameter("page_title", helpPage.title)
                )
            }

            override fun onError(e: Throwable) {
                view.showErrorState()
            }

            override fun onCompleted() {}
        })
    }

    fun closeScreen() {
        view.requestDismiss()
    }

    override fun onDetach() {}

}
