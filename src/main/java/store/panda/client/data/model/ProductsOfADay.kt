/*
 * Feed item listing a promo's products, with an optional view-products button.
 */
package store.panda.client.data.model

data class ProductsOfADay(
        val promoId: String,
        val title: String,
        val list: List<ProductSummary>,
        val viewProductsButton: OptionalButton?
) : FeedItem
