package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics2
import store.panda.client.analytics.Analytics2.AnalyticsEventType
import store.panda.client.analytics.params.CustomParams

/**
 * Instance wrapper, so NewClientTracker depends on an object instead of calling Analytics2
 * statically.
 */
class AnalyticsEventTracker {

    fun trackEvent(event: AnalyticsEventType, customParams: CustomParams) = Analytics2.AnalyticsTrackers.trackEvent3(event, customParams)

}
