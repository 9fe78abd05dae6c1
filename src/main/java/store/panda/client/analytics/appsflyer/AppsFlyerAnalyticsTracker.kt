/*
 * Reports cart events through the static Analytics entry points, sending cart totals as a
 * parameter list. Add-to-cart events go out as custom params built by the injected
 * AppsFlyerParamsBuilder. A caller-set source string is kept as mutable state on the instance and
 * attached to every cart parameter list built after it is set, so setSource must run before the
 * tracking calls it should label.
 */
package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.CustomParams
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.Checkout
import store.panda.client.data.model.Price
import store.panda.client.data.remote.body.ChangeCartParams

class AppsFlyerAnalyticsTracker(private val appsFlyerAnalyticsManager: AppsFlyerParamsBuilder) {

    /**
     * Stays null until setSource is called, and a null value is passed to the "source" parameter
     * as it is.
     */
    private var source: String? = null

    fun setSource(source: String?) {
        this.source = source
    }

    /**
     * A null optional total reaches toString through the safe call and becomes the string "null",
     * so the parameter is still sent. Delivery and final price are read without a null check.
     */
    private fun buildCartEventParams(cart: Checkout): List<Parameter> {
        return ArrayList<Parameter>().apply {
            add(Parameter("source", source))
            add(Parameter("initial_price", cart.cartTotals.startingOriginalTotalSum?.price.toString()))
            add(Parameter("discount", cart.cartTotals.discountsSum?.price.toString()))
            add(Parameter("delivery_price", cart.cartTotals.deliverySum.price.toString()))
            add(Parameter("points_price", cart.cartTotals.pointsProductsSum?.price.toString()))
            add(Parameter("final_price", cart.cartTotals.totalSum.price.toString()))
            add(Parameter("currency", cart.cartTotals.totalSum.currency))
        }
    }

    fun trackTransitionToCart(cart: Checkout) {
        // The transition is reported twice, once as a plain event and once with the cart parameter
        // list.
        Analytics.trackPlainEvent(AnalyticsEventType.TRANSITION_TO_CART)
        Analytics.trackEventWithAttributeList(AnalyticsEventType.TRANSITION_TO_CART, buildCartEventParams(cart))
    }

    fun trackCartUpdate(cart: Checkout) {
        Analytics.trackEventWithAttributeList(AnalyticsEventType.ACTION_CART_UPDATE, buildCartEventParams(cart))
    }

    fun trackAddToCartDefault(changeCartParams: ChangeCartParams, eventMarkers: EventMarkers?, singleItemPrice: Price){
        trackAddToCart(changeCartParams, eventMarkers, singleItemPrice)
    }

    /**
     * The quantity defaults to 1, so trackAddToCartDefault always passes a positive quantity.
     */
    fun trackAddToCart(changeCartParams: ChangeCartParams, eventMarkers: EventMarkers?, singleItemPrice: Price, quantity: Int = 1) {
        listOf(
                Parameter("product_id", changeCartParams.productId),
                Parameter("productVariantId", changeCartParams.productVariantId),
                Parameter("operation", changeCartParams.operation),
                Parameter("currency", changeCartParams.currency),
                Parameter("qid", changeCartParams.qid),
                Parameter("source", changeCartParams.source),
                Parameter("merchant_id", changeCartParams.shopId),
                Parameter("insertion_id", eventMarkers?.name),
                Parameter("amount", changeCartParams.amount.toString()),
                Parameter("promo_id", changeCartParams.promoId))

        // A quantity of 0 or less sends nothing. A quantity of 2 sends one event whose
        // "af_quantity" is 2.0.
        if (quantity > 0) {
            Analytics.trackEventWithData(AnalyticsEventType.ACTION_ADD_TO_CART, CustomParams(appsFlyerAnalyticsManager.buildAddToCartParams(changeCartParams, singleItemPrice, quantity)))
        }
    }
}
