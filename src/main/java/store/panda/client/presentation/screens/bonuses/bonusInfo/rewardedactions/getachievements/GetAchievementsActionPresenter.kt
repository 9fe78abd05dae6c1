/*
 * Maps the achievements sheet's close and main clicks straight to view calls. It holds no state,
 * so detaching needs no cleanup.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.getachievements

import store.panda.client.presentation.base.BasePresenter

class GetAchievementsActionPresenter : BasePresenter<GetAchievementsActionView>() {

    override fun onDetach() {}

    fun dismissView() {
        view.requestDismiss()
    }

    fun onMainButtonClicked() {
        view.openAchievements()
    }
}
