package store.panda.client.presentation.screens.pictureviewer

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A ViewPager for zoomable photo pages. While a page is being pinch-zoomed, ViewPager's own
 * touch interception can throw IllegalArgumentException (pointer index out of range); such an
 * event is not intercepted, so the page keeps handling it.
 */
class HackyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
