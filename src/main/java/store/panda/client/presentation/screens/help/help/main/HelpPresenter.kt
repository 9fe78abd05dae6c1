/*
 * Chooses the first help screen and turns each page routed through HelpRouter into a detail or
 * item screen. It also maps dismiss events to back navigation.
 */
package store.panda.client.presentation.screens.help.help.main

import rx.functions.Action1

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.HelpPage
import store.panda.client.presentation.base.BasePresenter

class HelpPresenter internal constructor(private val router: HelpRouter) : BasePresenter<HelpView>() {

    fun goBack() {
        view.popScreenStack()
    }

    fun start(page: HelpPage?, query: String?, helpPageParams: HelpPageParams?) {
        checkAttached()

        // The subscription comes before any screen is shown, because the router's subjects drop
        // events sent while nobody is subscribed.
        subscribe(router.pageStream(), this::showHelpPage)

        // Precedence is params, then the parent page, then the root list.
        if (helpPageParams != null) {
            view.showLoadingPage(helpPageParams)
        } else if (page != null) {
            showHelpPage(PageRoutingEntity(page))
        } else {
            view.showRootPage(query)
        }

        subscribe(router.dismissStream(), Action1<Boolean> { goBack() })
    }

    private fun showHelpPage(entity: PageRoutingEntity) {
        // A page with content blocks opens as a detail page; a page with no blocks opens as a list
        // of child items.
        if (entity.helpPage.blocks.isNotEmpty()) {
            view.showDetailPage(entity.helpPage)
        } else {
            view.showItemPage(entity.helpPage, entity.query)
        }
        Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_HELP_SECTION, Parameter("page_title", entity.helpPage.title))
    }

    override fun onDetach() {

    }
}
