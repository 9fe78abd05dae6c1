package store.panda.client.data.remote.dataresponses

import store.panda.client.data.model.OrderDetails

/**
 * The data of the order endpoints that answer with one order's details.
 */
class OrderResponse(val order: OrderDetails)
