package store.panda.client.data.remote.misc

/**
 * The bonus points screen: how points are obtained and the actions that reward them.
 */
class BonusInfoResponse(val conditionsForObtaining: String, val actions: List<RewardedAction>)
