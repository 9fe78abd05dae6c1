/*
 * Adds a one-dp bottom gap under items of view type 1 in a RecyclerView whose adapter is a
 * CategoriesWithSuggestionsAndBrandsAdapter; the last item never gets the gap.
 */
package store.panda.client.presentation.views

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import store.panda.client.presentation.screens.categories.adapter.CategoriesWithSuggestionsAndBrandsAdapter
import store.panda.client.presentation.util.UiUtils

class CategoriesSpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacing: Int

    init {
        spacing = UiUtils.dpToPx(1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // The cast requires the RecyclerView's adapter to be a
        // CategoriesWithSuggestionsAndBrandsAdapter.
        val adapter = parent.adapter as CategoriesWithSuggestionsAndBrandsAdapter

        // Skips NO_POSITION (-1) and positions past the current item count.
        if (itemPosition < 0 || itemPosition >= adapter.itemCount) return

        val viewType = adapter.getItemViewType(itemPosition)
        // False for the last item, so the list does not end with an extra gap.
        val hasNextByPosition = itemPosition + 1 < adapter.itemCount
        if (hasNextByPosition && viewType == 1) {
            outRect.bottom = spacing
        }
    }
}
