/*
 * Click handler that passes the item's order to the item's action listener, and does nothing when
 * action is null.
 */
package store.panda.client.presentation.screens.orders.track.view.holders

import android.view.View
import store.panda.client.orders.track.adapter.OrderInfoItem

internal class PostOfficeClickListener(private val entity: OrderInfoItem) : View.OnClickListener {
    override fun onClick(v: View) {
        val actionListener = entity.action
        actionListener?.onTrackClick(entity.order)
    }
}
