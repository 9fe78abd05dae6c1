/*
 * Adds a one-dp bottom offset below each search row except chat rows, reading the entries straight
 * from HelpSearchAdapter.
 */
package store.panda.client.presentation.screens.help.search

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import store.panda.client.presentation.util.UiUtils

class SearchItemDecoration : RecyclerView.ItemDecoration() {

    private val spacing = UiUtils.dpToPx(1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The position is negative for a view that is not bound to an adapter item, and the range
        // check skips that case.
        parent.getChildAdapterPosition(view).let {
            // Throws ClassCastException if the RecyclerView is given any other adapter.
            val adapter = parent.adapter as HelpSearchAdapter
            // Every row except the chat row gets a bottom separator
            if (it >= 0 && it < adapter.itemCount)
                when (adapter.items[it]) {
                    is SearchChatEntity -> return
                    else -> outRect.bottom = spacing
                }

        }
    }

}
