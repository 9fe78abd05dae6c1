/*
 * Review list entry of type TYPE_REVIEW. Equality takes in the review and both display flags, so
 * the same review with a different flag counts as a different item.
 */
package store.panda.client.presentation.screens.reviews.common

import store.panda.client.data.model.Review

class ReviewLikeItem(val review: Review, val setMaxLines: Boolean, val isMineReview: Boolean) : ReviewListItem(ReviewListItem.TYPE_REVIEW) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewLikeItem) return false

        if (review != other.review) return false
        if (setMaxLines != other.setMaxLines) return false
        if (isMineReview != other.isMineReview) return false

        return true
    }

    override fun hashCode(): Int {
        var result = review.hashCode()
        // Folds each flag in with the multiplier 31. For example, a review hash of 7 with
        // setMaxLines true and isMineReview false gives (31*7+1)*31+0 = 6758.
        result = 31 * result + (if (setMaxLines) 1 else 0)
        result = 31 * result + (if (isMineReview) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ReviewViewEntity(review=$review, setMaxLines=$setMaxLines, isMineReview=$isMineReview)"
    }
}
