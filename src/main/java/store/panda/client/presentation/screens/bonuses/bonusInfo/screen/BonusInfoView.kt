/*
 * Lists the calls the presenter makes on the bonus screen: three state switches, content delivery,
 * opening an action sheet, and the history title, items and paging result, which arrive in that
 * order for each loaded page.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.screen

import store.panda.client.paging.PagingResult
import store.panda.client.data.model.LoyaltyMessage
import store.panda.client.data.remote.misc.BonusInfoResponse
import store.panda.client.data.remote.misc.RewardedAction
import store.panda.client.presentation.base.MvpView

interface BonusInfoView : MvpView {
    fun showLoadingView()
    fun showErrorView()
    fun showData(bonusInfoResponse: BonusInfoResponse)
    fun showRewardedActionWidget(rewardedAction: RewardedAction, isLoggedIn: Boolean)
    fun showBonusHistory(bonusHistoryItems: List<LoyaltyMessage>)
    fun showBonusHistoryTitle()
    fun applyBonusHistoryPagingRequest(result: PagingResult)
}
