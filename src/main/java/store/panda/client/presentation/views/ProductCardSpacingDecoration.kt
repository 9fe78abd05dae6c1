/*
 * Spaces fixed-width product cards placed side by side so the first and last card can sit centred
 * on the screen. The constructor captures the display width once. getItemOffsets combines that
 * width with the card width dimension, giving the end items a centring margin on their outer side
 * and every inner edge an even gap.
 */
package store.panda.client.presentation.views

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.WindowManager
import ru.pandao.client.R

class ProductCardSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val screenWidth: Int

    init {
        val windowService = context.getSystemService(Context.WINDOW_SERVICE)
        // -1 means no WindowManager was available; getItemOffsets then falls back to the
        // RecyclerView's own width.
        screenWidth =
                if (windowService is WindowManager) {
                    val size = Point()
                    windowService.defaultDisplay.getSize(size)
                    size.x
                } else {
                    -1
                }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val productCardWidth = view.resources.getDimensionPixelSize(R.dimen.item_insertion_products_product_card_width)
        val availableWidth = if (screenWidth != -1) screenWidth else parent.width

        // Example: width 1080 and card 400 give a centring margin of (1080 - 400) / 2 = 340 and a
        // gap between cards of (1080 - 800) / 4 = 70.
        val marginCentringItem = (availableWidth - productCardWidth) / 2

        //expected spaces between 2 items
        val spaceBetweenItems = (availableWidth - productCardWidth * 2) / 4

        // Without an adapter, no offsets are set.
        val adapter = parent.adapter ?: return
        // Branches are tried in order, so a single item matches position 0: it gets the centring
        // margin on the left but only spaceBetweenItems on the right.
        when (itemPosition) {
            0 -> {
                outRect.left = marginCentringItem
                outRect.right = spaceBetweenItems
            }
            adapter.itemCount - 1 -> {
                outRect.right = marginCentringItem
                outRect.left = spaceBetweenItems
            }
            else -> {
                outRect.left = spaceBetweenItems
                outRect.right = spaceBetweenItems
            }
        }
    }

    companion object
}
