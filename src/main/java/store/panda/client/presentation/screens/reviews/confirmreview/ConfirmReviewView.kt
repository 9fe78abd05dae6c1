/*
 * Dismissible view contract for a sheet that can submit or discard a review.
 */
package store.panda.client.presentation.screens.reviews.confirmreview

import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

interface ConfirmReviewView : DismissibleView {

    fun submitReview()

    fun discardReview()

}
