/*
 * Pairs a row's content with the integer view type that PurchaseAdapter switches on, plus an
 * optional purchaseId that updateOrder carries over when it replaces a row.
 */
package store.panda.client.presentation.screens.orders.order.view.purchase

data class PurchaseWrapper<out T> @JvmOverloads constructor(
    val type: Int,
    val content: T,
    val purchaseId: Long? = null
) {

    companion object {
        /**
         * These codes must stay distinct, because the adapter chooses holders and casts by value,
         * and removePurchaseInfo compares against the literal 2.
         */
        const val VIEW_TYPE_PROTECTION_PROLONGATION = 1
        const val VIEW_TYPE_PURCHASE_INFO = 2
        const val VIEW_TYPE_PURCHASE_DATE = 3
        const val VIEW_TYPE_PURCHASE_PRODUCT = 4
        const val VIEW_TYPE_PURCHASE_ORDER_INFO = 5
        const val VIEW_TYPE_EMPTY = 6
        const val VIEW_TYPE_PURCHASE_STATUS = 7
        const val VIEW_TYPE_PURCHASE_NOTE = 8
        const val VIEW_TYPE_PURCHASE_DELIVERY_TIME = 9
    }
}
