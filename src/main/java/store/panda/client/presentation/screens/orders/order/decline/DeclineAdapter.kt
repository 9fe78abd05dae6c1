/*
 * Shows a list of decline rows of two kinds, a selector row and order rows, in a RecyclerView.
 * replaceItems fills the backing list, getItemViewType takes each row's itemId as its view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder hands it the entity. Every
 * holder shares one check callback. When a row is checked or unchecked, that callback passes the
 * entity and a copy of all items to the external DeclineListener.
 */
package store.panda.client.presentation.screens.orders.order.decline

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.presentation.delegates.binder.OrderItemViewBinder

class DeclineAdapter(
        private val orderItemViewBinder: OrderItemViewBinder,
) : RecyclerView.Adapter<BaseDeclineViewHolder>() {

    /**
     * Can be null. Check events are then dropped without error.
     */
    var listener: DeclineListener? = null
    val items = ArrayList<BaseDeclineEntity>()

    private val itemCallback: OnItemCheckListener = object : OnItemCheckListener {
        override fun onItemChecked(checked: Boolean, entity: BaseDeclineEntity) {
            // the listener gets a snapshot of the current items
            listener?.onDeclineChanged(checked, entity, items.clone() as ArrayList<BaseDeclineEntity>)
        }

    }


    override fun onBindViewHolder(holder: BaseDeclineViewHolder, position: Int) {
        // The casts only hold if each view type was built from the matching entity. A holder of
        // any other subclass is left unbound.
        when (holder) {
            is OrderDeclineViewHolder -> holder.bind(items[position] as DeclineOrderEntity)
            is SelectorDeclineViewHolder -> holder.bind(items[position] as DeclineSelectorEntity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDeclineViewHolder {
        // The view type is the entity's itemId. Selector entities pass 0 and order entities pass
        // 1, and any other value throws.
        return when (viewType) {
            // selector item type
            0 -> SelectorDeclineViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_decline_selector, parent, false),
                    itemCallback
            )
            // order item type
            1 -> OrderDeclineViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_decline_order, parent, false),
                    orderItemViewBinder,
                    itemCallback
            )
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    /**
     * Replaces the whole list and redraws every row. An empty input leaves the adapter with zero
     * rows.
     */
    fun replaceItems(list: List<BaseDeclineEntity>) {
        items.clear()
        items += list
        notifyDataSetChanged()
    }


    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].itemId

}
