/*
 * Shows a track number and remembers it along with the item's order id, so that onTrackViewPressed
 * can pass both to TrackListener.onCopyText.
 */
package store.panda.client.presentation.screens.orders.track.view.holders

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.orders.track.adapter.TrackInfoAdapter
import store.panda.client.orders.track.adapter.TrackNumberItem

class TrackNumberViewHolder(itemView: View,
                            private val clickListener: TrackInfoAdapter.TrackListener) : BaseViewHolder<TrackNumberItem>(itemView) {

    /**
     * Both values stay null until the first bind, so a press before binding passes two nulls.
     */
    private var trackNumber: String? = null
    @BindView(R.id.textViewTrackNumber)
    lateinit var textViewTrackNumber: TextView
    private var trackCode: String? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: TrackNumberItem) {
        val trackNumber = item.trackNumber
        textViewTrackNumber.text = trackNumber
        this.trackNumber = trackNumber
        // trackCode stores the order id, which is the second argument onCopyText receives.
        trackCode = item.orderId
    }

    fun onTrackViewPressed() {
        clickListener.onCopyText(trackNumber, trackCode)
    }
}
