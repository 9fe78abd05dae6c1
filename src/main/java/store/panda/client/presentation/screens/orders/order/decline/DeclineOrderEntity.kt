package store.panda.client.presentation.screens.orders.order.decline

import store.panda.client.data.model.Order

// 1 is the order item type
class DeclineOrderEntity(val order: Order) : BaseDeclineEntity(1)
