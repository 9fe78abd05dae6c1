/*
 * Drives the snapshot screen by turning each view event into the next view call, and holds no
 * state of its own. The share flow runs onPermissionChecked, optionally onPermissionDialogAllowed,
 * then onWritePermissionResult, then saveSnapshot, whose string result goes to shareImage.
 * onShareFinished restores the button.
 */
package store.panda.client.presentation.screens.orders.details.snapshot

import rx.Single
import rx.functions.Action1
import store.panda.client.data.model.OrderDetails
import store.panda.client.presentation.base.BasePresenter

class OrderSnapshotPresenter : BasePresenter<OrderSnapshotView>() {

    fun loadOrderDetails(orderDetails: OrderDetails) {
        view.showOrderDetails(orderDetails)
    }

    fun onPermissionChecked(granted: Boolean) {
        if (granted)
            view.requestWritePermission()
        else
            view.showRequestPermissionDialog()
    }

    fun onPermissionDialogAllowed() {
        view.requestWritePermission()
    }

    fun onWritePermissionResult(granted: Boolean) {
        if (granted)
            view.captureSnapshot()
        else
            view.showWritePermissionDenied()
    }

    fun onCloseClicked() {
        view.requestDismiss()
    }

    fun onShareFinished() {
        view.hideLoading()
    }

    fun saveSnapshot(saveImage: () -> String) {
        view.showLoading()
        subscribe(
                Single.fromCallable(SaveImageCallable(saveImage)).toObservable(),
                Action1<String> { view.shareImage(it) }
        )
    }
}
