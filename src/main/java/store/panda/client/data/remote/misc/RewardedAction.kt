/*
 * Describes a rewarded action with its title, button text, type string and bonus message.
 */
package store.panda.client.data.remote.misc

import store.panda.client.data.remote.dataresponses.BonusMessage

data class RewardedAction(
        val title: String,
        val buttonText: String,
        val type: String,
        val message: BonusMessage
) {
    /**
     * Known values for the type field; type itself is a plain String, so other values are not
     * rejected.
     */
    companion object {
        const val TYPE_RATE_APP = "rate_app"
        const val TYPE_INVITE_FRIENDS = "invite_friends"
        const val TYPE_SHARE = "share"
        const val TYPE_SUBSCRIBE_FOR_SOCIAL_NETWORKS = "subscribe_for_social_networks"
        const val TYPE_LEAVE_REVIEWS_IN_STORE = "leave_reviews_in_store"
        const val TYPE_GET_ACHIEVEMENTS = "get_achievements"
    }
}
