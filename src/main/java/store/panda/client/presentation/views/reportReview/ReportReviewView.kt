/*
 * The contract ReportReviewActionPresenter drives: which action set to show, progress and errors
 * for removal, and callbacks for reported, removed and updated reviews, editing and remove
 * confirmation.
 */
package store.panda.client.presentation.views.reportReview

import store.panda.client.data.model.Review
import store.panda.client.presentation.base.MvpView

interface ReportReviewView : MvpView {

    fun showReportActions()

    fun showOwnerActions()

    fun showRemoveError()

    fun showProgress()

    fun hideProgress()

    fun onReviewReported(review: Review, reportReason: String)

    fun onReviewRemoved(review: Review)

    fun onReviewUpdated(review: Review)

    fun openEditScreen(review: Review)

    fun confirmRemove(review: Review)

}
