/*
 * Gesture listener whose onScroll returns true when a step moves more vertically than
 * horizontally; for example, dx 3 and dy 10 give true.
 */
package store.panda.client.presentation.products.insertion

import android.view.GestureDetector
import android.view.MotionEvent

internal class ScrollDirectionListener : GestureDetector.SimpleOnGestureListener() {
    /**
     * Equal distances count as not vertical.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return Math.abs(distanceX) < Math.abs(distanceY)
    }
}
