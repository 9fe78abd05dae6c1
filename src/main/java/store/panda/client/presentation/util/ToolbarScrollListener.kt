/*
 * Toggles a view's elevation as a ScrollView leaves its top or returns to it.
 */
package store.panda.client.presentation.util

import android.support.v4.view.ViewCompat
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import ru.pandao.client.R

// Raises the view while the scroll view is scrolled away from the top.
class ToolbarScrollListener(private val scrollView: ScrollView, private val view: View) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        // Checking the current elevation means each branch runs only on a change: scrolling
        // through 0, 40 and 80 sets the elevation once, at 40, and coming back to 0 clears it.
        if (scrollView.scrollY != 0 &&0.0f == ViewCompat.getElevation(view)) {
            ViewCompat.setElevation(view, view.resources.getDimensionPixelSize(R.dimen.half_elevation).toFloat())
        } else if (scrollView.scrollY == 0 && 0.0f != ViewCompat.getElevation(view)) {
            ViewCompat.setElevation(view, 0.0f)
        }
    }
}
