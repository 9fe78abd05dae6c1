/*
 * Carries one page of wrapped purchase items, together with its offset and the total count.
 */
package store.panda.client.data.model

import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper

data class PurchasePagingResult(val purchases: List<PurchaseWrapper<PurchaseItem>>,
                                val offset: Int,
                                val total: Int)
