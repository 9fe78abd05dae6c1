/*
 * Flattens one page of purchases into display rows and keeps the response's offset and total for
 * paging.
 */
package store.panda.client.mapper

import store.panda.client.data.model.Purchase
import store.panda.client.data.model.PurchasePagingResult
import store.panda.client.data.model.promo.DataWrapper
import store.panda.client.data.remote.misc.PurchasesResponse
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper

class PurchasesMapper(private val mapper: PurchaseRowsMapper) {
    fun mapPurchases(dataWrapper: DataWrapper<PurchasesResponse>): PurchasePagingResult {
        val purchases = ArrayList<PurchaseWrapper<PurchaseItem>>()
        for (purchase in dataWrapper.data.purchases) {
            // Each purchase is wrapped together with the page's protection prolongation flag and
            // target screen. Its rows are appended in purchase order.
            purchases.addAll(mapper.map(DataWrapper(purchase, dataWrapper.showProtectionProlongation, dataWrapper.targetScreen)))
        }

        return PurchasePagingResult(purchases, dataWrapper.data.offset, dataWrapper.data.total)
    }
}
