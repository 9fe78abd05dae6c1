/*
 * Review list entry of the change-review-info type that carries no data.
 */
package store.panda.client.presentation.screens.reviews.common

class ChangeReviewInfo : ReviewListItem(ReviewListItem.TYPE_CHANGE_REVIEW_INFO)
