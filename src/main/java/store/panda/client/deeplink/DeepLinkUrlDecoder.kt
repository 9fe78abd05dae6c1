/*
 * Turns a legal-document segment from a deep link into a localized URL string taken from app
 * resources. It reports the matching analytics event to an optional listener, and the event fires
 * before the URL is returned.
 */
package store.panda.client.deeplink

import ru.pandao.client.R

import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.local.DeviceInfo

class DeepLinkUrlDecoder(private val resourceManager: DeviceInfo) {

    // Maps a legal document path segment to its localized URL and reports the transition
    fun resolveLegalLink(segment: String, listener: TransitionListener?): String? {
        // Several spellings, including the EU variants, lead to the same document. An unknown
        // segment returns null and fires no event.
        when (segment) {
            "policy",
            "privacy_policy_EU_mobile",
            "privacy_policy_mobile" -> {
                listener?.onTransition(AnalyticsEventType.TRANSITION_TO_PRIVACY_POLICY_MOBILE)
                return resourceManager.getResourceString(R.string.onboarding_privacy_policy)
            }
            "licence_mobile",
            "licence_mobile_EU_mobile" -> {
                listener?.onTransition(AnalyticsEventType.TRANSITION_TO_LICENSE_MOBILE)
                return resourceManager.getResourceString(R.string.onboarding_license)
            }
            else -> return null
        }
    }
}
