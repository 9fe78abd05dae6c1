/*
 * View contract whose only demand is that the view can close when its presenter asks.
 */
package store.panda.client.presentation.util.dismissiblebottomfragment

import store.panda.client.presentation.base.MvpView

interface DismissibleView : MvpView {
    fun requestDismiss()
}
