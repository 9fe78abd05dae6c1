/*
 * Callback contract for order list rows. It merges ActionCallbacks and
 * ProtectionView.UserSelectionListener with events for item updates, product and option selection,
 * closing and order taps.
 */
package store.panda.client.presentation.delegates.binder

import java.util.Date
import store.panda.client.data.model.Purchase
import store.panda.client.orders.purchase.item.PurchaseStatusItem
import store.panda.client.presentation.views.ActionCallbacks
import store.panda.client.presentation.views.ProtectionView

interface OrderItemListener : ActionCallbacks, ProtectionView.UserSelectionListener {
    fun onItemUpdated(position: Long, notes: String, date: Date)
    fun onProductSelected(item: Purchase, decision: String)
    fun onOptionSelected(item: PurchaseStatusItem)
    fun onClose()

    /**
     * OrderItemViewBinder calls this with the order id turned into a string when a bound row is
     * tapped.
     */
    fun onOrderClick(orderId: String)
}
