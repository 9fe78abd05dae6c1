/*
 * Builds the value and currency maps for a cart total, passing the sum through normalizePrice
 * first. A total in "POINT" currency is therefore reported as 0 in the cached user's currency, or
 * in "RUB" when no user is cached.
 */
package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.params.FirebaseAnalyticsParams
import store.panda.client.data.model.Checkout

class CartPriceAnalytics(private val productPriceHelper: ProductPriceHelper) {

    fun cartTotalParams(cart: Checkout): FirebaseAnalyticsParams {
        val price = productPriceHelper.normalizePrice(cart.cartTotals.totalSum)

        return FirebaseAnalyticsParams(
                mapOf("value" to price.price),
                mapOf("currency" to price.currency)
        )
    }

}
