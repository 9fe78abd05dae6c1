/*
 * Draws a divider under each visible row of a vertical RecyclerView, using the divider_white_three
 * drawable. onDrawOver runs after the rows are drawn, so the divider sits on top of row content.
 * Each divider spans the list's width inside its horizontal padding, starts just below the row's
 * bottom margin and is as tall as the drawable's intrinsic height.
 */
package store.panda.client.presentation.screens.orders.order.decline

import android.content.Context
import android.graphics.Canvas
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import ru.pandao.client.R

class DeclineDividerDecoration(
    context: Context,
) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    /**
     * getDrawable can return null, and then no divider is drawn.
     */
    private var divider = ContextCompat.getDrawable(context, R.drawable.divider_white_three)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        // With no children the range 0..-1 is empty and nothing is drawn.
        for (i in 0..childCount - 1) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            divider?.run {
                // Example: a child with bottom 200 and bottomMargin 8, and a drawable 2 px tall,
                // gives bounds from 208 to 210.
                val top = child.bottom + params.bottomMargin
                val bottom = top + intrinsicHeight
                setBounds(left, top, right, bottom)
                draw(canvas)
            }

        }
    }

}
