/*
 * Review list entry for an ordered product that has no review yet. Equality and hash depend only
 * on futureReview.
 */
package store.panda.client.presentation.screens.reviews.common

import store.panda.client.data.model.OrderProduct

class FutureReviewItem(val futureReview: OrderProduct) : ReviewListItem(ReviewListItem.TYPE_FUTURE_REVIEW) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FutureReviewItem) return false

        if (futureReview != other.futureReview) return false

        return true
    }

    override fun hashCode(): Int {
        return futureReview.hashCode()
    }

    override fun toString(): String {
        return "FutureReviewViewEntity(futureReview=$futureReview)"
    }
}
