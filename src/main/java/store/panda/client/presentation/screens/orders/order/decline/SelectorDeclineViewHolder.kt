package store.panda.client.presentation.screens.orders.order.decline

import android.view.View
import android.widget.CheckBox
import butterknife.ButterKnife

/**
 * The "whole purchase" row of the decline list: its check box selects or clears every order.
 */
class SelectorDeclineViewHolder(
        view: View,
        private val listener: OnItemCheckListener
) : BaseDeclineViewHolder(view) {

    lateinit var checkBox: CheckBox

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(entity: DeclineSelectorEntity) {
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setOnCheckedChangeListener { _, isChecked -> listener.onItemChecked(isChecked, entity) }
    }
}
