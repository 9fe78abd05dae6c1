/*
 * Feed item pairing a product with its review, which stays reassignable.
 */
package store.panda.client.data.model

data class ProductReview(
    val product: Product,
    var review: Review
) : FeedItem
