package store.panda.client.presentation.screens.orders.order.decline

/**
 * A row of the decline list. itemId is the row's view type: 0 the selector, 1 an order.
 */
abstract class BaseDeclineEntity(val itemId: Int)
