/*
 * Binds an InfoBlock into a row whose root view must itself be a PandaoInfoBlockView; with any
 * other layout, the cast at construction throws ClassCastException. Each bind passes the listener
 * along.
 */
package store.panda.client.presentation.screens.orders.order.view.purchase

import android.view.View
import store.panda.client.data.model.InfoBlock
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.views.ActionCallbacks
import store.panda.client.presentation.views.PandaoInfoBlockView

class InfoBlockViewHolder(itemView: View, private val listener: ActionCallbacks) : BaseViewHolder<InfoBlock>(itemView) {

    private val infoBlockView = itemView as PandaoInfoBlockView

    override fun bind(entity: InfoBlock) {
        infoBlockView.setInfoBlock(entity, listener)
    }
}
