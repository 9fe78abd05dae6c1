/*
 * Presenter that turns confirm-sheet choices into view calls; the dismiss variants act on the
 * review before they request dismissal.
 */
package store.panda.client.presentation.screens.reviews.confirmreview

import store.panda.client.presentation.base.BasePresenter

class ConfirmReviewBottomPresenter : BasePresenter<ConfirmReviewView>() {

    fun submit() {
        view.submitReview()
    }

    fun submitAndDismiss() {
        view.submitReview()
        view.requestDismiss()
    }

    fun discardAndDismiss() {
        view.discardReview()
        view.requestDismiss()
    }

}
