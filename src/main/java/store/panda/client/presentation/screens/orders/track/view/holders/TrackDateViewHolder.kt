/*
 * Renders an item's delivery information as an interval string through DeliveryTextFormatter.
 */
package store.panda.client.presentation.screens.orders.track.view.holders

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.util.DeliveryTextFormatter
import store.panda.client.orders.track.adapter.DeliveryItem

class TrackDateViewHolder(itemView: View) : BaseViewHolder<DeliveryItem>(itemView) {

    @BindView(R.id.textViewDeliveryDates)
    lateinit var textViewDeliveryDates: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: DeliveryItem) {
        // The text view's own context supplies resources, so the holder keeps no separate context.
        textViewDeliveryDates.text = DeliveryTextFormatter.formatDeliveryInterval(textViewDeliveryDates.context, item.deliveryInfo)
    }
}
