/*
 * Fills one tracking-event row. The event time is shown as a day.month.year date and an
 * hours:minutes time in the device's default locale. The description becomes the title, and the
 * subtitle is the location, or the service name when there is no location. The item's track state
 * drives TrackStateView.
 */
package store.panda.client.presentation.screens.orders.track.view.holders

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.views.TrackStateView
import store.panda.client.orders.track.adapter.TrackStateItem
import java.text.SimpleDateFormat
import java.util.Locale

class DeliveryInfoViewHolder(itemView: View) : BaseViewHolder<TrackStateItem>(itemView) {

    @BindView(R.id.textViewDate)
    lateinit var textViewDate: TextView
    @BindView(R.id.textViewSubTitle)
    lateinit var textViewSubTitle: TextView
    @BindView(R.id.textViewTime)
    lateinit var textViewTime: TextView
    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView
    @BindView(R.id.trackStateView)
    lateinit var trackStateView: TrackStateView

    /**
     * Kept per holder, so each bind reuses the formatters instead of building new ones.
     */
    private val dateFormat : SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private val timeFormat : SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: TrackStateItem) {
        val deliveryInfo = item.trackEvent

        textViewDate.text = dateFormat.format(deliveryInfo.eventTime)
        textViewTime.text = timeFormat.format(deliveryInfo.eventTime)

        textViewTitle.text = deliveryInfo.description

        // TextUtils.isEmpty treats null and "" alike. A location of "" or null therefore falls
        // back to serviceName, while any non-empty location is shown as is.
        textViewSubTitle.text = if (!TextUtils.isEmpty(deliveryInfo.location)) {
            deliveryInfo.location
        } else {
            deliveryInfo.serviceName
        }

        trackStateView.setState(item.trackStateViewState)
    }
}
