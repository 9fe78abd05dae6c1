/*
 * Adds right spacing after every RecyclerView item except the last, converting the spacing from dp
 * to pixels unless isPixels is true.
 */
package store.panda.client.presentation.util

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class PhotoOffsetDecoration : RecyclerView.ItemDecoration {

    private val rightSpacing: Int

    @JvmOverloads constructor(spacing: Int, isPixels: Boolean = false) {
        rightSpacing = if (isPixels) {
            spacing
        } else {
            UiUtils.dpToPx(spacing)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter: RecyclerView.Adapter<*> = parent.adapter!!
        val lastPosition = adapter.itemCount - 1
        val position = parent.getChildAdapterPosition(view)

        // Views with a negative (NO_POSITION) position and the last item get no offset, so with 5
        // items only positions 0 to 3 get spacing.
        if (position >= 0 &&
                lastPosition > position) {
            outRect.right = rightSpacing
        }
    }
}
