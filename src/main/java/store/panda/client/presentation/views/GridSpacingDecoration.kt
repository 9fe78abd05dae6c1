/*
 * Computes per-item grid spacing for a RecyclerView backed by an InsertionAdapter and laid out by
 * a GridLayoutManager. getItemOffsets resolves the adapter position and view type, then
 * applySpacing reads the item's span index, row (span group) and span size to pick the offsets.
 * Items narrower than the full span get full spacing at the grid edges and half spacing between
 * columns, so two neighbours add up to one full gap. Vertical offsets depend on whether the
 * neighbouring item has view type 0.
 */
package store.panda.client.presentation.views

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import store.panda.client.presentation.products.insertion.InsertionAdapter

class GridSpacingDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Integer division: a spacing of 5 gives halves of 2, so inner gaps become 4 instead of 5.
     */
    private val halfHorizontalSpacing = horizontalSpacing / 2
    private val halfVerticalSpacing = verticalSpacing / 2

    private fun applySpacing(adapter: InsertionAdapter, outRect: Rect, layoutManager: RecyclerView.LayoutManager?, itemPosition: Int, itemViewType: Int) {
        // Any other layout manager gets no offsets.
        if (layoutManager !is GridLayoutManager) return
        // items may have different span sizes
        // view type determines paddings that should be applied
        val spanCount = layoutManager.spanCount
        val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(itemPosition, spanCount)
        val spanGroupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount)
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(itemPosition)

        // items of view type -2 get no paddings
        if (-2 == itemViewType) return

        if (spanSize != spanCount) {
            // not a full span - need horizontal spacings too
            outRect.left = if (spanIndex == 0) horizontalSpacing else halfHorizontalSpacing
            // Example with spanCount 2 and horizontalSpacing 16: the item at spanIndex 0 gets left
            // 16 and right 8, and the item at spanIndex 1 gets left 8 and right 16.
            outRect.right = if (spanIndex + spanSize == spanCount) horizontalSpacing else halfHorizontalSpacing
        }

        // For type 0, the first row gets no top gap; later rows get horizontalSpacing on top only
        // if the item just before this row's first cell (itemPosition - spanIndex - 1) is also
        // type 0.
        if (itemViewType == 0) {
            if (spanGroupIndex == 0)
                outRect.top = 0
            else
                outRect.top = if (adapter.getItemViewType(itemPosition - spanIndex - 1) == 0) horizontalSpacing else 0
        } else {

            // Other types get a full vertical gap next to a type-0 neighbour and a half gap next
            // to any other type.
            if (spanGroupIndex == 0)
                outRect.top = 0
            else
                outRect.top = if (adapter.getItemViewType(itemPosition - 1) == 0) verticalSpacing else halfVerticalSpacing

            // Leaves the last item without a bottom offset and keeps itemPosition + 1 inside the
            // adapter range.
            if (itemPosition != adapter.itemCount - 1)
                outRect.bottom = if (adapter.getItemViewType(itemPosition + 1) == 0) verticalSpacing else halfVerticalSpacing
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // Adapters of any other type leave outRect untouched.
        if (parent.adapter !is InsertionAdapter) {
            return
        }

        val viewHolder = parent.getChildViewHolder(view)
        val itemPosition = viewHolder.adapterPosition

        // adapterPosition is NO_POSITION (-1) while the holder has no valid position, for example
        // during removal.
        if (itemPosition < 0) return

        val adapter = parent.adapter as InsertionAdapter

        applySpacing(adapter, outRect, parent.layoutManager, itemPosition, adapter.getItemViewType(itemPosition))
    }
}
