/*
 * Carries the refund request, target screen, purchase id and whole-purchase flag for one decline
 * action.
 */
package store.panda.client.presentation.screens.orders.order.decline

import store.panda.client.data.remote.params.RefundPostParams

data class DeclineData(val targetOrders: RefundPostParams, val targetScreen: String?, val purchaseId: Long, val declinePurchase: Boolean)
