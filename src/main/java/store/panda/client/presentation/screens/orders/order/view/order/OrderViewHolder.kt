/*
 * Shows one purchased product row by handing all view work to an OrderItemViewBinder, which is set
 * up once with the item view and a listener that may be null. bind also reports the product view
 * to analytics along with the order history status. unbind hides the order status and is called
 * from PurchaseAdapter.unbindOrderViews.
 */
package store.panda.client.presentation.screens.orders.order.view.order

import android.view.View
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.delegates.binder.OrderItemListener
import store.panda.client.presentation.delegates.binder.OrderItemViewBinder
import store.panda.client.orders.purchase.item.PurchaseProductItem
import store.panda.client.presentation.screens.orders.order.pager.OrderStatus

class OrderViewHolder(itemView: View,
                      private val orderHistoryType: OrderStatus,
                      listener: OrderItemListener?,
                      private val actionViewTrackManager: AnalyticsTracker
) : BaseViewHolder<PurchaseProductItem>(itemView) {

    private val binder = OrderItemViewBinder()

    init {
        binder.initialize(itemView, listener)
    }

    fun unbind() {
        binder.hideOrderStatus()
    }

    override fun bind(entity: PurchaseProductItem) {
        val order = entity.product
        binder.bind(order)
        // Tracking runs on every bind, so a row that scrolls back into view is reported again.
        actionViewTrackManager.trackOrderView(entity.product, orderHistoryType.value)
    }
}
