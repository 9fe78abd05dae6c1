package store.panda.client.presentation.screens.orders.order.decline

/**
 * Told by a decline row when its check box changes.
 */
interface OnItemCheckListener {

    fun onItemChecked(checked: Boolean, entity: BaseDeclineEntity)

}
