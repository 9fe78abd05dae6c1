/*
 * Builds analytics attribute lists for order tracking and sends them through Analytics. trackOrder
 * collects the order id, status, tracking number, newest event, shipping name, delivery price and
 * delivery time from one TrackingData, then fires one TRANSITION_TO_ORDER_TRACKING event.
 * copyTrackingNumber sends only the order id. The one shared state is the date formatter.
 */
package store.panda.client.analytics.appsflyer

import android.text.TextUtils
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.remote.misc.TrackingData
import java.text.SimpleDateFormat
import java.util.Locale

class OrderTrackingAnalytics {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun trackOrder(trackInfo: TrackingData, orderId: String?) {

        val attrList = arrayListOf<Parameter>()

        attrList.add(Parameter("order_id", orderId))

        trackInfo.status?.let {
            attrList.add(Parameter("delivery_status", it.statusCode))
        }

        val trackingNumber = trackInfo.trackingNumber
        attrList.add(Parameter("tracking_number", trackingNumber))

        // Only the first entry of eventList is reported as the last status. Its four attributes
        // are added only when that entry has an eventTime, so a null or empty list adds none of
        // them.
        trackInfo.eventList
                ?.takeIf { it.isNotEmpty() }
                ?.first()
                ?.let { statusEvent ->
                    statusEvent.eventTime?.let {
                        attrList.add(Parameter("last_status_datetime", dateFormat.format(it)))
                        attrList.add(Parameter("last_status_location", statusEvent.location))
                        attrList.add(Parameter("last_status_description", statusEvent.description))
                        attrList.add(Parameter("last_status_service_name", statusEvent.serviceName))
                    }
                }

        // shippingName takes priority. delivery.title replaces it only when shippingName is null
        // or empty and deliveryInfo exists. delivery_type is still added when both are missing.
        var shipping = trackInfo.shippingName
        trackInfo.deliveryInfo?.let { delivery ->

            if (TextUtils.isEmpty(shipping)) {
                shipping = delivery.title
            }

            delivery.price?.let { price ->
                attrList.add(Parameter("delivery_price", price.price.toString()))
                attrList.add(Parameter("currency", price.currency))
            }

            attrList.add(Parameter("delivery_time_min", delivery.daysCountMin.toString()))
            attrList.add(Parameter("delivery_time_max", delivery.daysCountMax.toString()))
        }

        attrList.add(Parameter("delivery_type", shipping))

        Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.TRANSITION_TO_ORDER_TRACKING, attrList)
    }

    fun copyTrackingNumber(orderId: String) {

        val list = mutableListOf<Parameter>()

        list.add(Parameter("order_id", orderId))

        Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.ACTION_COPY_TRACKING_NUMBER, list)
    }
}
