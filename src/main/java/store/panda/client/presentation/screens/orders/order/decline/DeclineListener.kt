/*
 * Receives each check change together with a snapshot of all decline rows.
 */
package store.panda.client.presentation.screens.orders.order.decline

interface DeclineListener {

    fun onDeclineChanged(checked: Boolean, item: BaseDeclineEntity, items: List<BaseDeclineEntity>)

}
