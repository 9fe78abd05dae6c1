package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.form.ReviewsModel

/**
 * Wraps a ReviewsModel under IndexHolder value 18.
 */
data class ProductFeaturedFeedbackHeaderEntity(val reviewsModel: ReviewsModel) : IndexHolder(18)
