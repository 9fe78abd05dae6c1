package store.panda.client.presentation.screens.orders.order.decline

// 0 is the selector item type
class DeclineSelectorEntity : BaseDeclineEntity(0)
