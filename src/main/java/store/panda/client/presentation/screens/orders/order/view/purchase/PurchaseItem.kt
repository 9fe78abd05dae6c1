/*
 * Marker interface with no members, used by the purchase adapter as the upper bound for the
 * content held in its wrappers.
 */
package store.panda.client.presentation.screens.orders.order.view.purchase

interface PurchaseItem
