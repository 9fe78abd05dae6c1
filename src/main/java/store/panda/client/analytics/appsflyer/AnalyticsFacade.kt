/*
 * Turns product-screen actions into analytics events, either by building Parameter lists for the
 * static Analytics calls or by handing off to DiscountAnalytics, ProductAnalytics and
 * AppsFlyerAnalyticsTracker. The class keeps no state, so each method builds its parameters from
 * its arguments and sends them at once, and calls may come in any order.
 */
package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.EnumEvent
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.Price
import store.panda.client.data.model.Product
import store.panda.client.data.model.UserDiscount
import store.panda.client.data.remote.body.ChangeCartParams
import store.panda.client.form.ProductScreenModel
import store.panda.client.form.ProductVariantStateModel
import store.panda.client.presentation.screens.help.videoplayer.VideoPlayerParams

/**
 * Routes product-screen tracking calls to the discount, product and cart helpers, or straight to
 * Analytics.
 */
class AnalyticsFacade(private val discountAnalyticsManager: DiscountAnalytics,
                      private val productAnalyticsManager: ProductAnalytics,
                      private val cartAnalyticsManager: AppsFlyerAnalyticsTracker) {
    /**
     * The points flag is true when either minimum points price is set, so ProductAnalytics then
     * always finds a value for its "point" parameter.
     */
    fun trackProductOpen(product: Product, markers: EventMarkers?) {
        productAnalyticsManager.sendProductView(product, markers, product.minDiscountPoints != null || product.minPoints != null)
    }

    fun trackDiscountProduct(userDiscount: UserDiscount, productId: String) {
        // The type is fixed to "product" here, and DiscountAnalytics sends it as the "type"
        // parameter.
        discountAnalyticsManager.showDiscountBar(userDiscount, productId, "product")
    }

    fun trackPlayVideoReview(idParameter: Parameter) {
        Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_PLAY_VIDEOREVIEW, idParameter)
    }

    fun trackClickToCart(productId: String?) {
        // productId may be null and goes into the parameter unchanged.
        Analytics.trackEventWithAttributes(AnalyticsEventType.ACTION_CLICK_TO_CART, Parameter("source", "product"), Parameter("product_id", productId))
    }

    fun trackChangeCart(changeCartParams: ChangeCartParams, markers: EventMarkers?, price: Price) {
        cartAnalyticsManager.trackAddToCart(changeCartParams, markers, price)
    }

    fun trackShare(markers: EventMarkers?) {
        productAnalyticsManager.sendShare(markers)
    }

    fun trackCloseDiscountBar(userDiscount: UserDiscount, productId: String) {
        // Closing is reported as ACTION_CLOSE_DISCOUNT_BAR_AUTO, with the same "product" type used
        // when the bar is shown.
        discountAnalyticsManager.sendDiscountBarAction(AnalyticsEventType.ACTION_CLOSE_DISCOUNT_BAR_AUTO, userDiscount, productId, "product")
    }

    fun productIdParam(productId: String) = Parameter("product_id", productId)

    /**
     * VideoPlayerParams takes the play event first and the close event second.
     */
    fun videoPlayerParams(idParameter: Parameter): VideoPlayerParams {
        // both events share the same parameter array
        val params = arrayOf(idParameter)
        val closeEvent = EnumEvent(AnalyticsEventType.ACTION_CLOSE_VIDEO_REVIEW, params)
        val playEvent = EnumEvent(AnalyticsEventType.ACTION_PLAY_VIDEO_REVIEW, params)
        return VideoPlayerParams(playEvent, closeEvent)
    }

    fun trackChooseVariant(stateModel: ProductVariantStateModel, productScreenModel: ProductScreenModel, markers: EventMarkers) {
        val params = mutableListOf<Parameter>()
        params.add(Parameter("product_id", productScreenModel.product.id))
        params.add(Parameter("productVariantId", stateModel.productVariant?.id))
        // Price, currency and points are added only when an inventory group is selected.
        stateModel.selectedInventoryGroup?.let { inventoryGroup ->
            val priceType = if (productScreenModel.product.isProductForPoints()) "point" else "money"
            params.add(Parameter(priceType, inventoryGroup.price.price.toString()))
            params.add(Parameter("currency", inventoryGroup.price.currency))
            // Discount points take precedence over regular points, and when both are null "point"
            // is still added with a null value.
            val discountPoints = inventoryGroup.discountPoints ?: inventoryGroup.points
            params.add(Parameter("point", discountPoints?.let { it.price.toString() }))
        }
        // markers is required here, so source and qid are added unconditionally, unlike in
        // trackSizeTableTransition.
        params.add(Parameter("source", markers.code))
        params.add(Parameter("qid", markers.screen))
        Analytics.trackEventWithAttributeList(AnalyticsEventType.CHOOSE_PRODUCT_VARIANT, params)
    }

    fun trackSizeTableTransition(product: Product, markers: EventMarkers?, type: String) {
        val params = mutableListOf<Parameter>()
        params.add(Parameter("product_id", product.id))
        // Each marker field is added only when markers and that field are both non-null, so a
        // missing one leaves its key out entirely.
        markers?.code?.let {
            params.add(Parameter("source", it))
        }
        markers?.screen?.let {
            params.add(Parameter("qid", it))
        }
        params.add(Parameter("type", type))
        Analytics.trackEventWithAttributeList(AnalyticsEventType.TRANSITION_TO_SIZE_TABLE, params)
    }
}
