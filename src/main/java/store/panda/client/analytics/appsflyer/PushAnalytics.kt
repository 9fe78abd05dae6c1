/*
 * Reports an arrival from a push as a FROM_PUSH event carrying the push's type, screen, segments
 * and image.
 */
package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.PushModel

class PushAnalytics {
    fun trackPush(pushModel: PushModel?) {
        val list = mutableListOf<Parameter>()
        // A null push model still sends FROM_PUSH, just with an empty attribute list.
        if (pushModel != null) {
            list += Parameter("push_type", pushModel.type)
            list += Parameter("push_screen", pushModel.screen)
            list += Parameter("push_segment", pushModel.segment)
            list += Parameter("push_segment_custom", pushModel.segmentCustom)
            list += Parameter("image", pushModel.image)
        }

        Analytics.trackEventWithAttributeList(AnalyticsEventType.FROM_PUSH, list)
    }
}
