/*
 * Callback through which a review-info row reports that its close button was tapped.
 */
package store.panda.client.presentation.screens.reviews.common.holder

import store.panda.client.presentation.screens.reviews.common.ChangeReviewInfo

interface ChangeReviewInfoCloseListener {

    fun onChangeReviewInfoClose(reviewInfo: ChangeReviewInfo)

}
