/*
 * Callbacks for like, dislike and actions taps on one review, each receiving that review.
 */
package store.panda.client.presentation.screens.reviews.review

import store.panda.client.data.model.Review

interface ReviewActionsListener {
    fun onLikeClick(review: Review)
    fun onDislikeClick(review: Review)
    fun onActionsClick(review: Review)
}
