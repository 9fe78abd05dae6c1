/*
 * Draws a divider drawable across a RecyclerView at the top of each visible child, following the
 * child's translationY so dividers move with item animations. When the list clips to padding, the
 * divider spans only the padded width and drawing is clipped to that area.
 */
package store.panda.client.presentation.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import ru.pandao.client.R

class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.divider_white_three)!!
    private val dividerBounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        canvas.save()

        val left: Int
        val right: Int

        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        // Each divider starts at the child's decorated top and runs down by its intrinsic height.
        // A child at 100 with a 2px divider gets 100 to 102, drawn over the child because no
        // offsets are reserved.
        for (i in 0..childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, dividerBounds)
            val bottom = dividerBounds.top + Math.round(child.translationY)
            val top = bottom + divider.intrinsicHeight
            divider.setBounds(left, bottom, right, top)
            divider.draw(canvas)
        }
        canvas.restore()
    }

}
