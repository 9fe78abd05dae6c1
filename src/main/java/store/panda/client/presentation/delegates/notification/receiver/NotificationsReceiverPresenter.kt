/*
 * Decides what a tapped push leads to. A push whose countdown has already run out is logged as
 * expired and shown as an alert. Any other push is parsed, tracked and opened at its target.
 */
package store.panda.client.presentation.delegates.notification.receiver

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.appsflyer.PushAnalytics
import store.panda.client.data.model.PushModel
import store.panda.client.mapper.GsonInsertionMapper
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.delegates.notification.PushExtraParams

class NotificationsReceiverPresenter(private val pushAnalyticsManager: PushAnalytics,
                                     private val pushModelJsonMapper: GsonInsertionMapper) : BasePresenter<NotificationsReceiverView>() {

    fun handlePush(push: String?, extra: PushExtraParams?) {
        // The countdown counts only when both fields are positive. For example, secondsLeft 3600
        // and initSince 1000 with the clock at 5000 s gives 3600 - 4000 = -400, so the push is
        // expired. A null extra goes straight to the target.
        if (extra != null && extra.secondsLeft > 0 && extra.initSince > 0 && getRemainingSeconds(extra) <= 0) {
            Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.ACTION_PUSH_DISCOUNT_EXPIRED, extra.analyticsParams)
            view.showAlertScreen()
        } else {
            val pushModel: PushModel? = pushModelJsonMapper.fromJson(push)
            pushAnalyticsManager.trackPush(pushModel)
            view.showTargetScreen(pushModel)
        }
    }

    fun openCatalogue() {
        view.showCatalogueScreen()
    }

    /**
     * initSince is treated as epoch seconds, to match the millisecond clock divided by 1000.
     */
    private fun getRemainingSeconds(extra: PushExtraParams): Long {
        return extra.secondsLeft - (System.currentTimeMillis() / 1000 - extra.initSince)
    }

    override fun onDetach() {

    }

}
