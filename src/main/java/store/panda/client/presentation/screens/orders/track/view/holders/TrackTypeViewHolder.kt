/*
 * Shows a title and price row. The title is hidden when it is null or empty, and a free label
 * replaces the formatted price when the price is zero or below.
 */
package store.panda.client.presentation.screens.orders.track.view.holders

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.util.PriceFormatter
import store.panda.client.orders.track.adapter.TitlePriceItem

class TrackTypeViewHolder(itemView: View) : BaseViewHolder<TitlePriceItem>(itemView) {

    @BindView(R.id.textViewPrice)
    lateinit var textViewPrice: TextView
    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: TitlePriceItem) {
        val context = textViewTitle.context

        textViewTitle.text = item.title
        textViewTitle.visibility = if (TextUtils.isEmpty(item.title)) View.GONE else View.VISIBLE
        // Double.MIN_VALUE is the smallest positive double, so this branch takes 0.0 and any
        // negative price. For example, 0.0 shows common_free, while 1.5 goes to PriceFormatter.
        textViewPrice.text = if (item.price.price < Double.MIN_VALUE) {
            context.getString(R.string.common_free)
        } else {
            PriceFormatter.formatPrice(item.price, context)
        }
    }
}
