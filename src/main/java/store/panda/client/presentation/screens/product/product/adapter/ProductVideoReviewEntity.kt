/*
 * Pairs a video review with a product id and passes the fixed number 17 to IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.VideoReview

data class ProductVideoReviewEntity(val review: VideoReview, val productId: String) : IndexHolder(17)
