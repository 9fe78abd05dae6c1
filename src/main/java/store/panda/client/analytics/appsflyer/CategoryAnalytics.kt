package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics2
import store.panda.client.analytics.Analytics2.AnalyticsEventType
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.Category

class CategoryAnalytics {
    fun trackCategoryRefresh(category: Category) {
        // The category id is reported as the "page" attribute of ACTION_REFRESH.
        Analytics2.trackEventWithAttributes(AnalyticsEventType.ACTION_REFRESH, Parameter("page", category.id))
    }
}
