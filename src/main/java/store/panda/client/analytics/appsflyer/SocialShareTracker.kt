/*
 * Records which social networks the user has shared to or earned bonuses from. Each set is kept as
 * a comma-separated string in AccountRepository, and a tracker event is sent the first time a
 * network is added. addSocialLink and addSocialBonus differ only in the stored string and the
 * tracking call that their ShareAccessor wraps. appendUnique does the read, check and write.
 */
package store.panda.client.analytics.appsflyer

import android.text.TextUtils
import store.panda.client.repository.AccountRepository

class SocialShareTracker(private val tracker: SocialAnalytics,
                         private val bonusProvider: AccountRepository) {

    fun addSocialLink(social: SocialNetwork) {
        appendUnique(social.getValue(), object : ShareAccessor {
            override fun getValue(): String? = bonusProvider.getShareSocialGroup()

            override fun setValue(value: String, group: String) {
                bonusProvider.saveShareSocialGroup(value)
                tracker.trackSocialPointShare(group)
            }
        })
    }

    fun addSocialBonus(social: SocialNetwork) {
        appendUnique(social.getValue(), object : ShareAccessor {
            override fun getValue(): String? = bonusProvider.getSocialGroup()

            override fun setValue(value: String, group: String) {
                bonusProvider.saveSocialGroup(value)
                tracker.trackSocialPoint(group)
            }
        })
    }

    // Adds the group to the stored comma-separated list unless it is already there
    private fun appendUnique(group: String, accessor: ShareAccessor) {
        val current = accessor.getValue()
        val value: String
        if (!TextUtils.isEmpty(current)) {
            // This is a substring match on the whole stored string. For example, with "insta,fb"
            // stored, adding "fb" returns without saving or tracking.
            if (current!!.contains(group)) {
                return
            } else {
                value = "$current,$group"
            }
        } else {
            value = group
        }
        accessor.setValue(value, group)
    }

    private interface ShareAccessor {
        fun getValue(): String?
        fun setValue(value: String, group: String)
    }

    enum class SocialNetwork(private val value: String) {
        IN("insta"), FB("fb"), VK("vk"), TWITTER("twitter"), OK("ok");

        fun getValue() = this.value
    }
}
