/*
 * Adds vertical gaps between product rows on top of the platform's vertical divider decoration.
 * The gap is chosen from the adapter's view type for the row and, for type 3, from the type of the
 * row above.
 */
package store.panda.client.presentation.screens.product.product.adapter

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.view.View
import store.panda.client.presentation.util.UiUtils

class DividerDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    /**
     * Sets only outRect.top and never calls super, so the divider drawable's own height is not
     * added. The first row, rows with no adapter position (-1) and the case with no adapter leave
     * outRect as received.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (position > 0 && adapter != null) {
            when (adapter.getItemViewType(position)) {
                2, 7, 18 -> outRect.top = UiUtils.dpToPx(8)
                // For example, a type 3 row below a type 7 or 18 row gets no top gap, while a type
                // 3 row below a type 2 row gets 1dp.
                3 -> if (position > 0) {
                    val previousType = adapter.getItemViewType(position - 1)
                    if (previousType != 7 && previousType != 18) {
                        outRect.top = UiUtils.dpToPx(1)
                    }
                }
                else -> outRect.top = UiUtils.dpToPx(1)
            }
        }
    }

    override fun setDrawable(drawable: Drawable) {
        super.setDrawable(drawable)
    }
}
