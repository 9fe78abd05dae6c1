package store.panda.client.presentation.screens.mainpage.reviewinmain

import store.panda.client.analytics.Analytics
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.state.entity.ReviewEntity

class ReviewInMainPresenter : BasePresenter<ReviewInMainView>() {

    /**
     * Opens the review editor with the score and order prefilled, then closes the dialog. No hide
     * event is tracked on this path.
     */
    fun submitReview(orderId: String, score: Int) {
        view.openCreateReview(ReviewEntity.ReviewEntityBuilder()
                .withScore(score)
                .withOrderId(orderId)
                .build())
        view.requestDismiss()
    }

    fun closeDialog() {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_REVIEWS_DIALOG_HIDE)
        view.requestDismiss()
    }

    /**
     * Tracks the same hide event as closeDialog.
     */
    fun skipReview() {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_REVIEWS_DIALOG_HIDE)
        view.requestDismiss()
    }
}
