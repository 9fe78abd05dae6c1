/*
 * Carries a titled product-summary list, optional promo id and optional button as one FeedItem.
 */
package store.panda.client.data.model

data class FastDeliveryProducts(val promoId: String?,
                                val title: String,
                                val list: List<ProductSummary>,
                                val viewProductsButton: OptionalButton?
) : FeedItem
