/*
 * Touch listener that decides, for each event, whether the nearest RecyclerView above the touched
 * view may intercept the gesture. It always stops the nearest ViewPager above from intercepting. A
 * GestureDetector using ScrollDirectionListener reports vertical scroll steps. The detector and
 * both ancestors are cached after the first lookup, so an instance keeps using the views found for
 * the first view it handled.
 */
package store.panda.client.presentation.products.insertion

import android.annotation.SuppressLint
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent

class OrderTrackTouchListener : View.OnTouchListener {
    private var recyclerView: RecyclerView? = null
    private var viewPager: ViewPager? = null
    private var gestureDetector: GestureDetector? = null

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Any exception thrown while handling the event is logged, and the event is reported as
        // not consumed.
        try {
            return handleTouch(view, event)
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            return false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleTouch(view: View?, event: MotionEvent?): Boolean {
        if (gestureDetector == null) {
            // Created lazily from the context of the first touched view.
            gestureDetector = GestureDetector(view?.context, ScrollDirectionListener())
        }
        // This is false only for an event whose action equals 2; every other action makes it true.
        val isScrollingVertically = 2 != event?.action
        // True for a scroll step whose vertical distance exceeds its horizontal distance, as
        // decided by ScrollDirectionListener.onScroll.
        val isVertical = gestureDetector!!.onTouchEvent(event)
        // Interception is disallowed only for an action-2 event that the detector does not report
        // as vertical; every other event allows interception again.
        findRecyclerView(view)?.requestDisallowInterceptTouchEvent(!(isScrollingVertically || isVertical))
        findViewPager(view)?.requestDisallowInterceptTouchEvent(true)
        // Returning true marks the event as consumed, so the view's own onTouchEvent is skipped
        // for vertical scroll steps.
        return isVertical
    }

    // Nearest RecyclerView above the starting view, searched once
    private fun findRecyclerView(view: View?): RecyclerView? {
        // Walks up the ancestors and caches the first RecyclerView it meets; while none has been
        // found, the walk repeats on every touch.
        if (recyclerView == null && view != null) {
            var targetView: ViewParent = if (view is RecyclerView) {
                view
            } else {
                view.parent
            }
            while (targetView.parent != null) {
                targetView = targetView.parent
                if (targetView is RecyclerView) {
                    this.recyclerView = targetView
                    break
                }
            }
        }
        return this.recyclerView
    }

    // Nearest ViewPager above the starting view, searched once
    private fun findViewPager(view: View?): ViewPager? {
        // Walks up the ancestors and caches the first ViewPager it meets; while none has been
        // found, the walk repeats on every touch.
        if (viewPager == null && view != null) {
            var targetView: ViewParent = if (view is ViewPager) {
                view
            } else {
                view.parent
            }
            while (targetView.parent != null) {
                targetView = targetView.parent
                if (targetView is ViewPager) {
                    this.viewPager = targetView
                    break
                }
            }
        }
        return this.viewPager
    }
}
