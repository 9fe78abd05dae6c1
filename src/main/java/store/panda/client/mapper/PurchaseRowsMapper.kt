/*
 * Flattens one purchase into display rows, each wrapped with a numeric row type and the purchase
 * id. The rows come in order: an optional date row, then one block per order ending in a spacer of
 * type 6, with the final spacer removed. An optional decline block comes last.
 */
package store.panda.client.mapper

import store.panda.client.data.model.promo.DataWrapper
import store.panda.client.data.model.Purchase
import store.panda.client.orders.purchase.item.PurchaseDateItem
import store.panda.client.orders.purchase.item.PurchaseDeliveryItem
import store.panda.client.orders.purchase.item.PurchaseEmptyItem
import store.panda.client.orders.purchase.item.PurchaseNoteItem
import store.panda.client.orders.purchase.item.PurchaseOrderInfoItem
import store.panda.client.orders.purchase.item.PurchaseProductItem
import store.panda.client.orders.purchase.item.PurchaseStatusItem
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper
import java.util.Date

class PurchaseRowsMapper : AbstractMapper<DataWrapper<Purchase>, List<PurchaseWrapper<PurchaseItem>>>() {
    override fun map(value: DataWrapper<Purchase>): List<PurchaseWrapper<PurchaseItem>> {
        val result = mutableListOf<PurchaseWrapper<PurchaseItem>>()
        value.let {
            val data = it.data
            // There is a date row only when createAt is set and protection prolongation is off.
            data.createAt?.run { if (!it.showProtectionProlongation) result += PurchaseWrapper(3, PurchaseDateItem(this), data.id) }
            data.orders?.forEach { purchaseOrder ->
                purchaseOrder.deliveryInfo?.let { deliveryInfo -> if (value.showProtectionProlongation) result += PurchaseWrapper(9, PurchaseDeliveryItem(deliveryInfo), data.id) }
                result += PurchaseWrapper(4, PurchaseProductItem(purchaseOrder), data.id)
                // Prolongation mode gives product 4, spacer 6, note 8, spacer 6. Otherwise a
                // status row 7 follows the product only when the order can be marked delivered.
                if (it.showProtectionProlongation) {
                    result += PurchaseWrapper(6, PurchaseEmptyItem(), data.id)
                    result += PurchaseWrapper(8, PurchaseNoteItem(purchaseOrder.id.toString(), purchaseOrder.protection), data.id)
                } else if (purchaseOrder.canMarkAsDelivered) {
                    result += PurchaseWrapper(7, PurchaseStatusItem(purchaseOrder.id.toString(), purchaseOrder.mayLeaveReview, purchaseOrder.pendingState), data.id)
                }
                result += PurchaseWrapper(6, PurchaseEmptyItem(), data.id)
            }
            // drop the empty item added after the last order
            if (result.isNotEmpty() && result.last().type == 6) {
                result.removeAt(result.size - 1)
            }
            //Orders decline detail builder
            data.declinableTill?.takeIf { it.after(Date()) }?.let {
                result += PurchaseWrapper(6, PurchaseEmptyItem(), data.id)
                result += PurchaseWrapper(5, PurchaseOrderInfoItem(it, data, value.targetScreen, data.orders?.firstOrNull()?.address?.id), data.id)
            }
        }
        return result
    }
}
