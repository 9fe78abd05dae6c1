/*
 * Adds spacing below each settings row. Two rows get the wider first-item gap: a header at
 * position 0, and the row two places from the end. All other rows get the normal divider height.
 */
package store.panda.client.presentation.screens.profile.settings

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import ru.pandao.client.R

class SettingsItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as SettingsAdapter
        // With 8 items, 8 - 2 gives position 6, so that row takes the wider gap.
        val headersAndFooterCount = 2

        // Wider divider below a leading header and before the last item
        if (position == 0 && adapter.items[position].type == UserSettingsEntity.ITEM_TYPE_HEADER || position == adapter.itemCount - headersAndFooterCount) {
            outRect.bottom = context.resources.getDimensionPixelSize(R.dimen.settings_first_item_divider)
        } else if (position >= 0 && position < adapter.itemCount) {
            outRect.bottom = context.resources.getDimensionPixelSize(R.dimen.divider_height)
        }
    }
}
