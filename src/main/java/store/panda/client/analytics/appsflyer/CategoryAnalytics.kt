/*
 * Reports a category refresh as an ACTION_REFRESH event whose "page" parameter is the category id.
 */
package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.Category

class CategoryAnalytics {
    fun trackCategoryRefresh(category: Category) {
        Analytics.trackEventWithAttributes(AnalyticsEventType.ACTION_REFRESH, Parameter("page", category.id))
    }
}
