/*
 * View contract that can take a typed result from its presenter and can be asked to close.
 */
package store.panda.client.presentation.util.dismissiblebottomfragment

import store.panda.client.presentation.base.MvpView

interface DismissibleResultView<T> : MvpView {
    fun deliverResult(t: T)

    fun requestDismiss()
}
