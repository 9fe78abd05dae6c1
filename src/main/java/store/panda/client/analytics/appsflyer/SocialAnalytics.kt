/*
 * Sends SHARE_SOCIAL_POINT or SOCIAL_POINT events, each with a single "social" parameter holding
 * the group passed in.
 */
package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.Parameter

class SocialAnalytics {
    fun trackSocialPointShare(group: String) {
        Analytics.trackEventWithAttributes(AnalyticsEventType.SHARE_SOCIAL_POINT, Parameter("social", group))
    }

    fun trackSocialPoint(group: String) {
        Analytics.trackEventWithAttributes(AnalyticsEventType.SOCIAL_POINT, Parameter("social", group))
    }
}
