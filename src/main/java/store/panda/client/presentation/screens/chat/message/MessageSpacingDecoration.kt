package store.panda.client.presentation.screens.chat.message

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import store.panda.client.presentation.util.UiUtils

/**
 * Spaces the chat rows: a small gap between messages of the same side, a larger one where the
 * side changes or a date label starts, and some room below the last row.
 */
class MessageSpacingDecoration : RecyclerView.ItemDecoration() {

    private val smallSpacing = UiUtils.dpToPx(2)
    private val largeSpacing = UiUtils.dpToPx(12)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? MessagesAdapter ?: return
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        outRect.top = if (position > 0 && adapter.isSameSide(position - 1, position)) smallSpacing else largeSpacing
        if (position == adapter.itemCount - 1) {
            outRect.bottom = largeSpacing
        }
    }
}
