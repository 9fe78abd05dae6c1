/*
 * Actions the presenter asks of the achievements sheet: open achievements or dismiss itself.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.getachievements

import store.panda.client.presentation.base.MvpView

interface GetAchievementsActionView : MvpView {

    fun openAchievements()

    fun requestDismiss()
}
