/*
 * Shows a countdown to an order's deadline together with cancel and change-address buttons, and
 * sends both button clicks to an OrderItemListener. bind sets click handlers that capture the
 * current entity, then updateCancelTime compares the entity date with the clock. The text and the
 * cancel state are only as fresh as the last bind, and PurchaseAdapter.removeExpiredEditItems
 * triggers the rebinds.
 */
package store.panda.client.presentation.screens.orders.order.view.order

import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import java.util.Date
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.delegates.binder.OrderItemListener
import store.panda.client.orders.purchase.item.PurchaseOrderInfoItem
import store.panda.client.presentation.util.DurationFormatter

class EditViewHolder(
    itemView: View,
    private val timerFormatter: DurationFormatter,
    private val orderClickListener: OrderItemListener
) : BaseViewHolder<PurchaseOrderInfoItem>(itemView) {

    @BindView(R.id.textView_cancel_time)
    lateinit var textViewCancelTime: TextView

    @BindView(R.id.button_cancel)
    lateinit var buttonCancel: Button

    @BindView(R.id.button_change_address)
    lateinit var buttonChangeAddress: Button

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(entity: PurchaseOrderInfoItem) {
        buttonCancel.setOnClickListener { orderClickListener.onProductSelected(entity.paymentType, entity.orderNumber) }
        buttonChangeAddress.setOnClickListener { orderClickListener.onItemUpdated(entity.paymentType.id, entity.comment, entity.date) }
        updateCancelTime(entity.date)
    }

    /**
     * Example: if now is before date, the cancel button is enabled at full opacity; once date has
     * passed, it is disabled and drawn at half opacity, while formatDuration still receives (now,
     * date) in that order.
     */
    private fun updateCancelTime(date: Date) {
        val now = Date()
        val before = now.before(date)
        textViewCancelTime.text = timerFormatter.formatDuration(now, date)
        buttonCancel.isEnabled = before
        buttonCancel.alpha = if (before) 1f else 0.5f
    }
}
