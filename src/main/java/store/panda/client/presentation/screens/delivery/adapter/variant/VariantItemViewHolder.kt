/*
 * Shows one delivery variant as a radio row with a title, a day-range-and-price line and a checked
 * state taken from the item. A tap anywhere on the container reports the ids to the listener. The
 * radio state itself only changes when the row is rebound.
 */
package store.panda.client.presentation.screens.delivery.adapter.variant

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.screens.delivery.list.adapter.DeliveryAdapter
import store.panda.client.presentation.util.formatPlural
import store.panda.client.presentation.util.PriceFormatter

class VariantItemViewHolder(itemView: View, private val listener: DeliveryAdapter.VariantSelectListener ) : BaseViewHolder<VariantItem>(itemView){
    @BindView(R.id.radioButton)
    lateinit var radioButton: RadioButton
    @BindView(R.id.textViewDate)
    lateinit var textViewDate: TextView
    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView
    @BindView(R.id.viewContainer)
    lateinit var viewContainer: View

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(entity: VariantItem) {
        val variant = entity.variant
        textViewTitle.text = variant.title
        // daysCountMax is the count that picks the plural form, and min and max are both format
        // arguments; a separate string resource is supplied for zero.
        var dateString = textViewDate.context.formatPlural(
                R.plurals.plural_delivery_max_min_days,
                R.string.delivery_days_count_zero,
                variant.daysCountMax, *arrayOf(variant.daysCountMin, variant.daysCountMax))
        var priceString  = PriceFormatter.formatPrice(variant.price, textViewDate.context).lowercase()
        textViewDate.text = String.format("%s, %s", dateString, priceString)
        radioButton.isChecked = entity.isSelected
        // The selection is built on each bind, so the click lambda captures this row's ids, and
        // rebinding a recycled holder replaces the old listener.
        val selection = DeliveryAdapter.DeliverySelection(variant.id, entity.id  )
        viewContainer.setOnClickListener {listener.onVariantSelected(selection)}
    }
}
