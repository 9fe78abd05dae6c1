/*
 * Review list entry of type TYPE_MY_REVIEW wrapping a Review. Equality and hash come from the
 * review alone.
 */
package store.panda.client.presentation.screens.reviews.common

import store.panda.client.data.model.Review

class ReviewItem(val review: Review): ReviewListItem(ReviewListItem.TYPE_MY_REVIEW) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewItem) return false

        if (review != other.review) return false

        return true
    }

    override fun hashCode(): Int {
        return review.hashCode()
    }

    override fun toString(): String {
        return "MyReviewViewEntity(review=$review)"
    }
}
