/*
 * A feed item listing products for points under a promo, with an optional view button.
 */
package store.panda.client.data.model

data class ProductsForPoints (val promoId: String,
                             val title: String,
                             val list: List<ProductSummary>,
                             val viewProductsButton: OptionalButton?) : FeedItem
