/*
 * Presenter for the leave-reviews sheet: the main and close buttons both just ask the attached
 * view to dismiss, and detaching needs no cleanup.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.leavereviews

import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

class LeaveReviewsActionPresenter() : BasePresenter<DismissibleView>() {

    override fun onDetach() {}

    fun onMainButtonClicked() {
        view.requestDismiss()
    }

    fun onCloseClicked() {
        view.requestDismiss()
    }
}
