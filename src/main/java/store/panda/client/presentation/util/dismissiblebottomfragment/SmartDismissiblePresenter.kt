/*
 * Generic presenter that passes a value of type T straight to its view and forwards dismiss
 * requests.
 */
package store.panda.client.presentation.util.dismissiblebottomfragment

import store.panda.client.presentation.base.BasePresenter

class SmartDismissiblePresenter<T> : BasePresenter<DismissibleResultView<T>>() {

    /**
     * Delivers t to the current view at once. Nothing is stored, so a view set later never
     * receives it.
     */
    fun attachView(t: T) {
        view.deliverResult(t);
    }

    fun dismiss() {
        view.requestDismiss();
    }
}
