/*
 * Pads the first item on the left and the last item on the right by half the screen width minus
 * half the image size, so those items can sit in the horizontal middle of the list. The offset is
 * computed once, from the display width at construction, and is reused for every item.
 */
package store.panda.client.presentation.screens.products.adapter.holder

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.WindowManager
import ru.pandao.client.R

/**
 * Item decoration that pads the first and last items so they can be centered on screen.
 */
class ProductImageItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val edgeOffset: Int

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val imageSize = context.resources.getDimensionPixelSize(R.dimen.insertion_shops_image_size)
        // Integer halves: for a 1080 px wide display and a 200 px image this gives 540 - 100 = 440
        // px. It is not recomputed if the display size later changes.
        edgeOffset = (size.x / 2) - (imageSize / 2)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount
        if (position == 0) {
            outRect.left = edgeOffset
        }
        // A single-item list passes both checks and gets both offsets. When the adapter is null,
        // itemCount is null and no right offset is set.
        if (itemCount != null && position == itemCount - 1) {
            outRect.right = edgeOffset
        }
    }
}
