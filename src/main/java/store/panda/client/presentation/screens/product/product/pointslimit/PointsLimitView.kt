/*
 * Commands the points-limit presenter sends to its sheet: render a badge, dismiss, or open bonus
 * info.
 */
package store.panda.client.presentation.screens.product.product.pointslimit

import store.panda.client.data.model.UserBadge
import store.panda.client.presentation.base.MvpView

interface PointsLimitView : MvpView {
    fun showPointsLimit(data: UserBadge)

    fun closeSheet()

    fun openBonusInfo()
}
