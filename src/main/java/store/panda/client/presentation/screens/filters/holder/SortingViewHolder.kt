/*
 * Shows the sort choices as a radio group and turns the checked button into a sort key string
 * passed to a FilterSearchListener. setCurrentSort stores that listener and checks the button for
 * the given key, which may fire the group's handler. The handler forwards the key and, after its
 * first run, also calls onFiltersChangeListener.onChange. Each button gets a checked and unchecked
 * tint and a drawable at construction.
 */
package store.panda.client.presentation.screens.filters.holder

import android.content.res.ColorStateList
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatRadioButton
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.screens.filters.FilterChangeListener
import store.panda.client.presentation.screens.filters.listeners.FilterSearchListener

class SortingViewHolder(
        itemView: View,
        onFiltersChangeListener: FilterChangeListener) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.radioButtonDiscountDesc)
    lateinit var radioButtonDiscountDesc: RadioButton
    @BindView(R.id.radioButtonOrdersDesc)
    lateinit var radioButtonOrdersDesc: RadioButton
    @BindView(R.id.radioButtonPriceAsc)
    lateinit var radioButtonPriceAsc: RadioButton
    @BindView(R.id.radioButtonPriceDesc)
    lateinit var radioButtonPriceDesc: RadioButton
    @BindView(R.id.radioButtonSortDefault)
    lateinit var radioButtonSortDefault: AppCompatRadioButton
    @BindView(R.id.radioGroupFilterSorting)
    lateinit var radioGroupFilterSorting: RadioGroup

    private var filterChangeListener: FilterSearchListener? = null
    /**
     * Stays false until the group handler has run once.
     */
    private var changedByUser = false

    init {
        ButterKnife.bind(this, itemView)
        radioGroupFilterSorting.setOnCheckedChangeListener { _, id ->
            when (id) {
                // The default sort is sent as an empty key.
                R.id.radioButtonSortDefault -> filterChangeListener?.onQueryChanged("")
                // These keys must match the ones in setCurrentSort, or a restored sort falls back
                // to the default button.
                R.id.radioButtonPriceAsc -> filterChangeListener?.onQueryChanged("price_acs")
                R.id.radioButtonPriceDesc -> filterChangeListener?.onQueryChanged("price_desc")
                R.id.radioButtonOrdersDesc -> filterChangeListener?.onQueryChanged("orders_desc")
                R.id.radioButtonDiscountDesc -> filterChangeListener?.onQueryChanged("pandao_discount_desc")
            }

            // The first change is not reported as a filter change
            if (changedByUser) onFiltersChangeListener.onChange()
            changedByUser = true
        }

        tintRadioButton(radioButtonSortDefault)
        tintRadioButton(radioButtonPriceAsc)
        tintRadioButton(radioButtonPriceDesc)
        tintRadioButton(radioButtonOrdersDesc)
        tintRadioButton(radioButtonDiscountDesc)

    }

    private fun tintRadioButton(button: RadioButton) {
        val context = button.context
        // A negative attribute means "not checked", so the first colour, gray74, is for unchecked
        // and the second, tangerine, is for checked; ColorStateList takes the first state that
        // matches.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val colors = intArrayOf(ContextCompat.getColor(context, R.color.gray74), ContextCompat.getColor(context, R.color.tangerine))
        // setButtonTintList exists only from API 21, so older devices keep the default button
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button.setButtonTintList(ColorStateList(states, colors))
        }
        // The drawable goes in the right-hand slot, the third argument.
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.orange_radio_button, 0)
    }

    fun setCurrentSort(currentSort: String, applyingFilterChangeListener: FilterSearchListener) {
        // Until this runs the listener is null and checked changes send no key.
        filterChangeListener = applyingFilterChangeListener
        // An unknown or empty key checks the default button. Checking a button that is already
        // checked changes no state, so it does not run the group handler.
        when (currentSort) {
            "price_acs" -> radioButtonPriceAsc
            "price_desc" -> radioButtonPriceDesc
            "orders_desc" -> radioButtonOrdersDesc
            "pandao_discount_desc" -> radioButtonDiscountDesc
            else -> radioButtonSortDefault
        }.isChecked = true
    }

}
