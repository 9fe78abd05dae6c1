package store.panda.client.data.remote.misc

import store.panda.client.data.model.LoyaltyMessage

/**
 * One page of the bonus points history.
 */
class BonusHistoryResponse(val bonuses: List<LoyaltyMessage>, val offset: Int, val total: Int)
