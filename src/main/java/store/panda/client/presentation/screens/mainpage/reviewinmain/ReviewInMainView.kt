package store.panda.client.presentation.screens.mainpage.reviewinmain

import store.panda.client.presentation.base.MvpView
import store.panda.client.state.entity.ReviewEntity

/**
 * Both calls come from the presenter. requestDismiss must close the dialog hosting this view.
 */
interface ReviewInMainView : MvpView {

    fun openCreateReview(reviewEntity: ReviewEntity)

    fun requestDismiss()
}
