/*
 * Base holder for one selectable parameter-value chip. It binds its views with ButterKnife and
 * mirrors the shared selected position into the view's activated and selected states. A click
 * toggles those states and reports the result to the position listener and to the optional value
 * listener.
 */
package store.panda.client.presentation.screens.product.product.adapter

import android.view.View
import android.view.accessibility.AccessibilityEvent
import butterknife.ButterKnife
import store.panda.client.data.model.ProductParameterValue

open class ParentViewHolder(
    private val position: Int,
    val itemView: View,
    private val selectionChangeListener: OnPositionSelectedListener,
    private val listener: SelectionListener?
) {

    init {
        ButterKnife.bind(this, itemView)
    }

    open fun bind(productParameterValue: ProductParameterValue, selectedPosition: Int, selected: Boolean) {
        // The chip shows as chosen only when selectedPosition equals this holder's fixed position,
        // so -1 clears every chip.
        itemView.isActivated = !(selectedPosition != position)
        itemView.isSelected = !(selectedPosition != position)
        itemView.setOnClickListener {
            // The state is flipped first and then read back to pick the direction. For example,
            // tapping the chosen chip reports -1 and onValueDeselected, and tapping any other chip
            // reports its own position.
            itemView.isActivated = !itemView.isActivated
            itemView.isSelected = !itemView.isSelected
            if (!itemView.isSelected) {
                selectionChangeListener.onPositionSelected(-1)
                listener?.onValueDeselected(productParameterValue)
            } else {
                selectionChangeListener.onPositionSelected(position)
                listener?.onValueSelected(productParameterValue)
                itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            }
        }
    }

    interface SelectionListener {

        fun onValueSelected(value: ProductParameterValue)

        fun onValueDeselected(value: ProductParameterValue)

    }
}
