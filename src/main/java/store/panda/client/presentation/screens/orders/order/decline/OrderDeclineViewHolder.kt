package store.panda.client.presentation.screens.orders.order.decline

import android.view.View
import android.widget.CheckBox
import butterknife.ButterKnife
import store.panda.client.presentation.delegates.binder.OrderItemViewBinder

/**
 * One order of the purchase, shown by the shared order binder, with a check box to pick it for
 * cancelling.
 */
class OrderDeclineViewHolder(
        view: View,
        private val orderItemViewBinder: OrderItemViewBinder,
        private val listener: OnItemCheckListener
) : BaseDeclineViewHolder(view) {

    lateinit var checkBox: CheckBox

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(entity: DeclineOrderEntity) {
        // The binder is shared by the adapter, so it is pointed at this row before it binds.
        orderItemViewBinder.initialize(itemView, null)
        orderItemViewBinder.bind(entity.order)
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setOnCheckedChangeListener { _, isChecked -> listener.onItemChecked(isChecked, entity) }
    }
}
