/*
 * Item decoration that adds 1 dp gaps to track list rows. Every row except a TrackStateItem gets
 * spacing below it. A row that directly follows a TrackStateItem also gets spacing above it. Runs
 * of state items therefore stay flush against each other.
 */
package store.panda.client.orders.track.adapter

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import store.panda.client.presentation.util.UiUtils

class TrackItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Converted from 1 dp to pixels once, when the decoration is created.
     */
    private val spacing = UiUtils.dpToPx(1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Works only with TrackInfoAdapter; with any other adapter this cast throws.
        val trackAdapter = parent.adapter as TrackInfoAdapter
        // A position of -1 (a view not bound to an adapter position) or one past the end of the
        // list gets no offsets.
        if (itemPosition < 0 || itemPosition >= trackAdapter.itemCount) {
            return
        }
        val currentItem = trackAdapter.items[itemPosition]
        if (currentItem is TrackStateItem) {
            return
        }
        outRect.bottom = spacing
        val previousPosition = itemPosition - 1
        // The check that previousPosition is at least 0 keeps the first row from reading index -1.
        if (previousPosition >= 0 && trackAdapter.items[previousPosition] is TrackStateItem) {
            outRect.top = spacing
        }
    }
}
