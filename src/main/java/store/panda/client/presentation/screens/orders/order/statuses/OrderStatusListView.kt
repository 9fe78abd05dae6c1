/*
 * Lists the operations the presenter uses to show the status help page, its states and dismissal.
 */
package store.panda.client.presentation.screens.orders.order.statuses

import store.panda.client.data.model.HelpBlock
import store.panda.client.presentation.base.MvpView

interface OrderStatusListView : MvpView {

    fun showTitle(message: String)

    fun showItems(list: List<HelpBlock>)

    fun requestDismiss()

    fun showErrorState()

    fun showPendingState()

}
