/*
 * Builds the decline screen model. A selector entity always comes first, followed by one order
 * entity for each order, and a null order list yields only the selector.
 */
package store.panda.client.mapper

import store.panda.client.data.model.Purchase
import store.panda.client.presentation.screens.orders.order.decline.BaseDeclineEntity
import store.panda.client.presentation.screens.orders.order.decline.DeclineOrderEntity
import store.panda.client.presentation.screens.orders.order.decline.DeclineSelectorEntity

class PurchaseDeclineMapper : AbstractMapper<Purchase, DeclineViewModel>() {
    override fun map(purchase: Purchase): DeclineViewModel {
        val items = arrayListOf<BaseDeclineEntity>()
        items.add(DeclineSelectorEntity())
        purchase.orders?.forEach { items.add(DeclineOrderEntity(it)) }
        return DeclineViewModel(items)
    }
}
