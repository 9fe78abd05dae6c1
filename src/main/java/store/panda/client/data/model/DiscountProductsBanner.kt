/*
 * A feed banner that points to a promotion, with an optional background and description.
 */
package store.panda.client.data.model

data class DiscountProductsBanner(val title: String,
                                  val image: String,
                                  val promoId: String,
                                  val background: String?,
                                  val description: String?) : FeedItem
