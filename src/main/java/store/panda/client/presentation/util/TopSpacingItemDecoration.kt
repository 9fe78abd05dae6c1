package store.panda.client.presentation.util

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class TopSpacingItemDecoration(private val topSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // A negative position or a missing adapter leaves the offsets unchanged.
        if (position >= 0 && adapter != null) {
            val type = adapter.getItemViewType(position)
            // Top spacing for an item of view type 2 that directly follows an item of view type 3
            if (type == 2 && position > 0
                    && adapter.getItemViewType(position - 1) == 3) {
                // Only the top offset is set here.
                outRect.top = topSpacing
            }
        }
    }

}
