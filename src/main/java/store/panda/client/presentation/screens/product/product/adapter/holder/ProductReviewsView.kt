/*
 * Contract for a view that shows reviews matching a given filter, and that also takes the
 * callbacks ReviewPhotoListener declares.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder

import store.panda.client.data.model.Review
import store.panda.client.data.remote.misc.ReviewFilter
import store.panda.client.presentation.screens.reviews.review.ReviewPhotoListener

interface ProductReviewsView : ReviewPhotoListener {
    fun showReviews(reviewFilter: ReviewFilter, items: List<Review>)
}
