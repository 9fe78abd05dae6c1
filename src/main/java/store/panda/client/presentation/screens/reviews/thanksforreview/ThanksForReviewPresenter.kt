/*
 * Maps both the close tap and the OK tap to the same action: asking the attached DismissibleView
 * to dismiss itself.
 */
package store.panda.client.presentation.screens.reviews.thanksforreview

import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

class ThanksForReviewPresenter : BasePresenter<DismissibleView>() {

    fun onCloseClicked() {
        view.requestDismiss()
    }

    fun onOkClicked() {
        view.requestDismiss()
    }
}
