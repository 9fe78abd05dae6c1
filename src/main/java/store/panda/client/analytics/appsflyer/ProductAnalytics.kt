/*
 * Sends product-view and share events. sendProductView reports TRANSITION_TO_PRODUCT twice: first
 * with custom params from AppsFlyerParamsBuilder, then with a Parameter list. The price
 * parameter's "point" or "money" key comes from the product itself, not from the
 * isProductForPoints argument.
 */
package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.CustomParams
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.Product

class ProductAnalytics(private val appsFlyerAnalyticsManager: AppsFlyerParamsBuilder, private val productPriceHelper: ProductPriceHelper) {
    fun sendProductView(product: Product, markers: EventMarkers?, isProductForPoints: Boolean) {
        Analytics.trackEventWithData(AnalyticsEventType.TRANSITION_TO_PRODUCT,
                CustomParams(appsFlyerAnalyticsManager.buildProductParams(product)))
        val list = mutableListOf<Parameter>()
        list.add(Parameter("product_id", product.id))
        list.add(Parameter("sold_out", product.isSoldOut.toString()))
        list.add(Parameter("productVariantId", product.getDefaultProductVariantId()))
        list.add(Parameter("merchant", product.shop.id))
        list.add(Parameter("currency", product.getCurrency()))
        // Discount points are preferred over regular points, and "point" is added only when the
        // caller's flag is set and a value exists.
        val pricePoints = product.minDiscountPoints ?: product.minPoints
        if (isProductForPoints && pricePoints != null) {
            list.add(Parameter("point", pricePoints.price.toString()))
        }
        if (markers != null) {
            list.add(Parameter("qid", markers.screen))
            list.add(Parameter("qpId", markers.category))
            list.add(Parameter("source", markers.code))
            list.add(Parameter("source_product_id", markers.label))
            list.add(Parameter("insertion_id", markers.name))
            list.add(Parameter("merchant_id", markers.brand))
            list.add(Parameter("promo_id", markers.variant))
            list.add(Parameter("position", markers.action))
            // The product rating is sent only when markers are present, although it does not come
            // from them.
            list.add(Parameter("rating", product.rating.toString()))
            // category_id is taken from markers.productId, and only when the source code is
            // exactly "category".
            if ("category" == markers.code) {
                list.add(Parameter("category_id", markers.productId))
            }
            if (product.raitingOfDescription != null) {
                list.add(Parameter("rating_description", product.raitingOfDescription.toString()))
            }
            if (product.raitingOfDelivery != null) {
                list.add(Parameter("rating_delivery_speed", product.raitingOfDelivery.toString()))
            }
        }
        // The display price is the discounted minimum when it is at least Float.MIN_VALUE and the
        // regular minimum otherwise, so a discount price of 0 reports minPrice.
        list.add(productPriceHelper.productPriceParam(product))
        // currency is sent once more after the price parameter
        list.add(Parameter("currency", product.getCurrency()))
        Analytics.trackEventWithAttributeList(AnalyticsEventType.TRANSITION_TO_PRODUCT, list)
    }

    fun sendShare(markers: EventMarkers?) {
        val list = mutableListOf<Parameter>()
        // Without markers the list stays empty, but both share events are still sent.
        if (markers != null) {
            list.add(Parameter("qid", markers.screen))
        }
        // The same list goes to both attribute events. ACTION_SHARE is then sent a second time as
        // a plain event.
        Analytics.trackEventWithAttributeList(AnalyticsEventType.ACTION_SHARE, list)
        Analytics.trackEventWithAttributeList(AnalyticsEventType.ACTION_SHARE_PRODUCT, list)
        Analytics.trackPlainEvent(AnalyticsEventType.ACTION_SHARE)
    }
}
