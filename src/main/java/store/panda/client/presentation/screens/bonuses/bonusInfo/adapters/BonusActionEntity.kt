/*
 * Wraps a rewarded action as a bonus list entry with view type 3.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters

import store.panda.client.data.remote.misc.RewardedAction

class BonusActionEntity(rewardedAction: RewardedAction) : BonusEntry<RewardedAction>(rewardedAction, 3)
