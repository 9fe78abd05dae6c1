/*
 * Tab layout where every tab made through newTab carries a custom view with a marker icon. The
 * icon can be shown or hidden by tab index, and setMarkerVisibility looks it up inside that custom
 * view.
 */
package store.panda.client.presentation.views

import android.content.Context
import android.support.design.widget.TabLayout
import android.util.AttributeSet
import android.view.View

import ru.pandao.client.R

class MarkedTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TabLayout(context, attrs, defStyleAttr) {

    fun hideMarker(tabIndex: Int) {
        setMarkerVisibility(tabIndex, View.GONE)
    }

    fun showMarker(tabIndex: Int) {
        setMarkerVisibility(tabIndex, View.VISIBLE)
    }

    private fun setMarkerVisibility(tabIndex: Int, visibility: Int) {
        // Bad input is silently ignored: an index out of range, a missing tab, a tab with no
        // custom view, or a view without the icon. For example, hideMarker(5) with three tabs does
        // nothing.
        if (tabIndex >= 0 && tabIndex < tabCount) {
            val tab = getTabAt(tabIndex)
            if (tab != null) {
                val customView = tab.customView
                if (customView != null) {
                    val icon = customView.findViewById<View>(R.id.imageViewIcon)
                    if (icon != null) {
                        icon.visibility = visibility
                    }
                }
            }
        }
    }

    override fun newTab(): TabLayout.Tab {
        val tab = super.newTab()
        // This custom layout is where setMarkerVisibility looks for imageViewIcon.
        tab.setCustomView(R.layout.tabview_marker)
        return tab
    }
}
