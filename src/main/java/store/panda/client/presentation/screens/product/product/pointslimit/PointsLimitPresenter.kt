/*
 * Presenter for the points-limit sheet. When it gets a non-null badge, it logs a not-enough-points
 * analytics event with the product id and asks the view to show the badge. Button clicks map
 * straight to view commands.
 */
package store.panda.client.presentation.screens.product.product.pointslimit

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.UserBadge
import store.panda.client.presentation.base.BasePresenter

class PointsLimitPresenter : BasePresenter<PointsLimitView>() {

    override fun onDetach() {}

    fun onProductPointsLimit(data: UserBadge?, productId: String?) {
        if(data != null) {
            Analytics.trackEventWithAttributes(
                    Analytics.AnalyticsEventType.ACTION_ALERT_NOT_ENOUGH_POINTS,
                    Parameter("product_id", productId))
            view.showPointsLimit(data)
        }
    }

    fun onCloseClicked() {
        view.closeSheet()
    }

    fun onPointsClicked() {
        view.openBonusInfo()
    }
}
