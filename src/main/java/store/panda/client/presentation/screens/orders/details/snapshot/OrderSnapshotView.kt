/*
 * Lists the calls the presenter makes on the fragment: display, loading state, permission steps,
 * capture and sharing, plus dismissal from DismissibleView.
 */
package store.panda.client.presentation.screens.orders.details.snapshot

import store.panda.client.data.model.OrderDetails
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

interface OrderSnapshotView : DismissibleView {

    fun showWritePermissionDenied()

    fun captureSnapshot()

    fun showLoading()

    fun hideLoading()

    fun showOrderDetails(orderDetails: OrderDetails)

    fun showRequestPermissionDialog()

    fun requestWritePermission()

    fun shareImage(uri: String)
}
