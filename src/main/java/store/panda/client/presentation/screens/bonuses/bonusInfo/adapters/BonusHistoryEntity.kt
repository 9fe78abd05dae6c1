/*
 * Wraps a loyalty history message as a bonus list entry with view type 4.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters

import store.panda.client.data.model.LoyaltyMessage

class BonusHistoryEntity(bonusHistoryItem: LoyaltyMessage) : BonusEntry<LoyaltyMessage>(bonusHistoryItem, 4)
