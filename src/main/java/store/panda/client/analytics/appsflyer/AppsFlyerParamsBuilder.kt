/*
 * Builds the attribute maps for AppsFlyer product, add-to-cart, purchase, cart and product-list
 * events, and sends the user-status event itself. Prices go through ProductPriceHelper. Every map
 * carries an "af_description" of "buyer" or "non-buyer" derived from the order counter in
 * CountersRepository, and the counters are read anew on each build call.
 */
package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics
import store.panda.client.repository.CountersRepository
import store.panda.client.data.model.Checkout
import store.panda.client.data.model.OrderDetails
import store.panda.client.data.model.OrderItem
import store.panda.client.data.model.Price
import store.panda.client.data.model.Product
import store.panda.client.data.model.ProductSummary
import store.panda.client.data.model.Purchase
import store.panda.client.data.remote.body.ChangeCartParams

class AppsFlyerParamsBuilder(
        private val productPriceHelper: ProductPriceHelper,
        private val countersProvider: CountersRepository) {

    /**
     * Sends AF_USER_STATUS with only the buyer status. Passing true for isPaymentProcessed gives
     * "buyer" even while the order counter is still zero.
     */
    fun trackUserStatus(isPaymentProcessed: Boolean? = null) = Analytics.AnalyticsTrackers.trackAppsFlyerEvent(Analytics.AnalyticsEventType.AF_USER_STATUS.value, buildBuyerStatusParams(isPaymentProcessed))

    fun trackBuyerStatus() = trackUserStatus()

    private fun buildBuyerStatusParams(isPaymentProcessed: Boolean? = null): Map<String, Any?> {
        return mapOf("af_description" to getBuyerStatus(isPaymentProcessed))
    }

    /**
     * Gives "non-buyer" only when the order counter is zero or less and isPaymentProcessed is not
     * true, so null and false are treated alike. For example, 0 orders with true gives "buyer",
     * and 2 orders with false gives "buyer".
     */
    private fun getBuyerStatus(isPaymentProcessed: Boolean? = null): String {
        return if (countersProvider.getCounters().orders <= 0 && isPaymentProcessed != true) "non-buyer" else "buyer"
    }

    fun buildProductParams(product: Product): Map<String, Any?> {
        // getDisplayPrice is called twice, once for the amount and once for the currency.
        return mapOf(
                "af_price" to productPriceHelper.getDisplayPrice(product).price,
                "af_currency" to productPriceHelper.getDisplayPrice(product).currency,
                "af_content_id" to product.id,
                "af_description" to getBuyerStatus(),
                "af_content_type" to "product"
        )
    }

    /**
     * The single-item price is normalized first, and the quantity is sent as a float, so 3 becomes
     * 3.0.
     */
    fun buildAddToCartParams(changeCartParams: ChangeCartParams, price: Price, quantity: Int): Map<String, Any?> {
        val normalizedSingleItemPrice = productPriceHelper.normalizePrice(price)
        return mapOf(
                "af_price" to normalizedSingleItemPrice.price,
                "af_currency" to normalizedSingleItemPrice.currency,
                "af_content_id" to changeCartParams.productId,
                "af_quantity" to quantity.toFloat(),
                "af_description" to getBuyerStatus(),
                "af_content_type" to "product"
        )
    }

    fun buildPurchaseParams(purchase: Purchase, orderDetails: OrderDetails, orderItem: OrderItem): Map<String, Any?> {
        val normalizedSum = productPriceHelper.normalizePrice(orderDetails.totals.sum)
        // Revenue uses the normalized order total, while "af_price" is the item's single price
        // without normalization. The content id is wrapped in a one-element list.
        return mapOf(
                "af_revenue" to normalizedSum.price,
                "af_currency" to normalizedSum.currency,

                "af_price" to orderItem.singleItemPrice.price,

                "af_content_id" to listOf(orderItem.productId),
                "af_quantity" to orderItem.amount,
                "af_order_id" to orderDetails.id,
                "af_receipt_id" to purchase.id.toString(),
                "af_description" to getBuyerStatus(),
                "af_content_type" to "product"
        )
    }

    fun buildCartParams(purchase: Purchase?, cart: Checkout): Map<String, Any?> {
        val normalizedSum = productPriceHelper.normalizePrice(cart.cartTotals.totalSum)
        // Only products with selected set are kept, flattened across all shops in shop order. The
        // price, id and quantity lists below are all mapped from this one list, so their entries
        // line up by index. For example, items at 12.5 and 500 POINT give prices [12.5, 0.0].
        val products = cart.shops.flatMap { it.products.filter { product -> product.selected } }

        // Order id and receipt id both carry the purchase id as text, and both are null when
        // purchase is null.
        return mapOf(
                "af_revenue" to normalizedSum.price,
                "af_currency" to normalizedSum.currency,

                // Points-priced products count as zero
                "af_price" to products.map {
                    val price = it.singleItemPrice
                    if (price.currency == "POINT") 0F else price.price
                },

                "af_content_id" to products.map { it.productId },
                "af_quantity" to products.map { it.amount.toFloat() },
                "af_order_id" to purchase?.id?.toString(),
                "af_receipt_id" to purchase?.id?.toString(),
                "af_description" to getBuyerStatus(),
                "af_content_type" to "product"
        )
    }

    fun buildProductsListParams(productsIds: List<ProductSummary>): Map<String, Any?> {
        // Only the first four ids are sent, so six summaries give four ids. The currency comes
        // from the first summary and is null for an empty list.
        return mapOf(
                "af_content_list" to productsIds.take(4).map { it.id },
                "af_currency" to productsIds.firstOrNull()?.currency,
                "af_description" to getBuyerStatus())
    }
}
