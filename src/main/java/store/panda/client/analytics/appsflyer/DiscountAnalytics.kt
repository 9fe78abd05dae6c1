/*
 * Sends discount-bar events. showDiscountBar always reports ACTION_SHOW_DISCOUNT_BAR with
 * time-left and display-duration fields. sendDiscountBarAction takes its event type from the
 * caller and sends only type, discount and product.
 */
package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.UserDiscount

class DiscountAnalytics {
    fun showDiscountBar(userDiscount: UserDiscount, productId: String?, type : String) {
        val list  = mutableListOf<Parameter>()
        list.add(Parameter("type", type))
        list.add(Parameter("time_left", userDiscount.secondsLeft.toString()))
        list.add(Parameter("display_duration", userDiscount.displayDuration.toString()))
        // toInt drops the fraction of the percent, so 15.7 would be sent as "15", and with no
        // percent the key is left out.
        userDiscount.percent?.let {
            list.add(Parameter("discount_volume", it.toInt().toString()))
        }
        // productId is nullable and is passed on unchanged.
        list.add(Parameter("product_id", productId))
        Analytics.trackEventWithAttributeList(AnalyticsEventType.ACTION_SHOW_DISCOUNT_BAR, list)
    }

    fun sendDiscountBarAction(action: AnalyticsEventType, userDiscount: UserDiscount, productId: String?, type : String) {
        val list  = mutableListOf<Parameter>()
        list.add(Parameter("type", type))
        userDiscount.percent?.let {
            list.add(Parameter("discount_volume", it.toInt().toString()))
        }
        list.add(Parameter("product_id", productId))
        Analytics.trackEventWithAttributeList(action, list)
    }
}
