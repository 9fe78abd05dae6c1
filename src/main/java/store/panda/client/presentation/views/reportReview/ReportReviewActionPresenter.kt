/*
 * Turns the review actions chosen in the view into view calls and repository requests. Edit,
 * remove-confirmation and update calls go straight back to the view. Removal shows progress and
 * hides it on success or failure. A report tells the view about the report and then passes on the
 * review the repository returns. Report errors are only logged.
 */
package store.panda.client.presentation.views.reportReview

import rx.functions.Action1
import store.panda.client.data.model.Review
import store.panda.client.repository.ReviewRepository
import store.panda.client.presentation.base.BasePresenter

class ReportReviewActionPresenter(private val reviewProvider: ReviewRepository) : BasePresenter<ReportReviewView>() {

    fun showActions(review: Review) {
        if (review.isMyReview) {
            view.showOwnerActions()
        } else {
            view.showReportActions()
        }
    }

    fun edit(review: Review) {
        view.openEditScreen(review)
    }

    fun onRemoveClick(review: Review) {
        view.confirmRemove(review)
    }

    fun reportInappropriate(review: Review) {
        reportReview(review, "inappropriate")
    }

    fun reportSpam(review: Review) {
        reportReview(review, "spam")
    }

    fun updateReview(review: Review) {
        view.onReviewUpdated(review)
    }

    fun removeReview(review: Review) {
        view.showProgress()
        subscribe(reviewProvider.removeReview(review.id), Action1 {
            view.hideProgress()
            view.onReviewRemoved(review)
        }, Action1 {
            view.hideProgress()
            view.showRemoveError()
        })
    }

    /**
     * The reason string ("spam" or "inappropriate") is sent to the repository and passed back to
     * the view for analytics.
     */
    private fun reportReview(review: Review, reason: String) {
        subscribe(reviewProvider.reportReview(review, reason), Action1 {
            view.onReviewReported(review, reason)
            view.onReviewUpdated(it)
        }, ErrorLogger.instance)
    }

    /**
     * One shared instance logs report failures to Timber and tells the view nothing.
     */
    private class ErrorLogger : Action1<Throwable> {
        companion object {
            val instance = ErrorLogger()
        }

        override fun call(throwable: Throwable?) {
            timber.log.Timber.e(throwable)
        }
    }
}
