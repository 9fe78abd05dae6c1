package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters

import store.panda.client.data.remote.misc.RewardedAction

/**
 * Interface responds clicks on rewarded actions
 */
interface RewardedActionClickListener {

    /**
     * Handles clicks on rewarded action
     * @param rewardedAction Rewarded action
     */
    fun onRewardedActionClick(rewardedAction: RewardedAction)

}
