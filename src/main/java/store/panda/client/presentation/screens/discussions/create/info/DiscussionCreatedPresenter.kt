/*
 * Dismisses the view on both the apply and the close click, and does nothing else.
 */
package store.panda.client.presentation.screens.discussions.create.info

import store.panda.client.presentation.base.BasePresenter

class DiscussionCreatedPresenter : BasePresenter<DiscussionCreatedView>() {

    fun onApplyClicked() {
        view.requestDismiss()
    }

    fun onCloseClicked() {
        view.requestDismiss()
    }
}
