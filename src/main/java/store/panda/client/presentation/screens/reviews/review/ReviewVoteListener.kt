/*
 * Click callback that receives a ReviewEntity rather than a Review.
 */
package store.panda.client.presentation.screens.reviews.review

import store.panda.client.state.entity.ReviewEntity

interface ReviewVoteListener {
    fun onClick(review: ReviewEntity)
}
