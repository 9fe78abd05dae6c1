/*
 * Callback that receives the analytics event for a deep-link transition.
 */
package store.panda.client.deeplink

import store.panda.client.analytics.Analytics.AnalyticsEventType

interface TransitionListener {

    fun onTransition(transition: AnalyticsEventType)
}
