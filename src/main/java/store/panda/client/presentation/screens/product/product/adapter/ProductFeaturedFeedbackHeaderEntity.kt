/*
 * Wraps a ProductReviewsModel as a row item, passing 18 to IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.form.ProductReviewsModel

data class ProductFeaturedFeedbackHeaderEntity(val reviewsModel: ProductReviewsModel) : IndexHolder(18)
