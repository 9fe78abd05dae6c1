/*
 * Presenter with one action: it forwards a dismiss request to its attached view.
 */
package store.panda.client.presentation.util.dismissiblebottomfragment

import store.panda.client.presentation.base.BasePresenter

class DismissiblePresenter : BasePresenter<DismissibleView>() {
    /**
     * There is no super call, so base-class detach logic does not run for this presenter.
     */
    override fun onDetach() {
        // do nothing
    }

    fun dismiss() {
        view.requestDismiss();
    }
}
