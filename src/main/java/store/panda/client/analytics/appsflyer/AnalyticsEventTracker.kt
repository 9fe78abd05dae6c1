package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.CustomParams

/**
 * Instance wrapper, so NewClientTracker depends on an object instead of calling Analytics
 * statically.
 */
class AnalyticsEventTracker {

    fun trackEvent(event: AnalyticsEventType, customParams: CustomParams) = Analytics.AnalyticsTrackers.trackEvent3(event, customParams)

}
