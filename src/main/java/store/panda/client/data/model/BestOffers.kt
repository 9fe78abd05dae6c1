/*
 * Feed entry pairing a promo id and title with product summaries and an optional view-products
 * button.
 */
package store.panda.client.data.model

data class BestOffers(val promoId: String, val title: String,
                      val list: List<ProductSummary>, val viewProductsButton: OptionalButton?) : FeedItem
