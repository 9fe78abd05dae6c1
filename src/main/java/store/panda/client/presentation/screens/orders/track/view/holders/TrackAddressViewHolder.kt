/*
 * Shows the customer info text. The post office link is visible only when the item carries an
 * order, and its clicks go to PostOfficeClickListener.
 */
package store.panda.client.presentation.screens.orders.track.view.holders

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.orders.track.adapter.OrderInfoItem

class TrackAddressViewHolder(itemView: View) : BaseViewHolder<OrderInfoItem>(itemView) {

    @BindView(R.id.textViewCustomerInfo)
    lateinit var textViewCustomerInfo: TextView
    @BindView(R.id.textViewPostOffice)
    lateinit var textViewPostOffice: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: OrderInfoItem) {
        textViewCustomerInfo.text = item.info
        // Both branches set visibility, because a recycled holder would otherwise keep the
        // previous item's state.
        if (item.order != null) {
            textViewPostOffice.visibility = View.VISIBLE
            textViewPostOffice.setOnClickListener(PostOfficeClickListener(item))
        } else {
            textViewPostOffice.visibility = View.GONE;
        }
    }
}
