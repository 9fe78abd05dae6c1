/*
 * Base bottom sheet dialog fragment sized by ratios of the display height minus the status bar.
 * onCreate applies the sheet theme and normalises both ratios. onStart then sets the content view
 * height from heightRatio, or else from peekHeightRatio. When the dialog shows, it sets the
 * sheet's peek height and expands the sheet if no height ratio was given. show() first removes any
 * fragment already added under the same tag.
 */
package store.panda.client.presentation.base

import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.app.FragmentManager
import android.util.DisplayMetrics
import android.view.View
import ru.pandao.client.R

/**
 * Ratios are fractions of the usable screen height. The value -1.0 for the peek ratio and -2.0 for
 * the height ratio act as "unset" markers, and the rest of the class compares against exactly
 * these values.
 */
abstract class BaseBottomSheetDialog @JvmOverloads constructor(private var peekHeightRatio: Double = -1.0, private var heightRatio: Double = -2.0) : BottomSheetDialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A Dialog keeps only one show listener, so this listener and the one set in
        // BaseSlideBottomSheetDialog.bindSlideView replace each other, and whichever is set last
        // wins.
        dialog.setOnShowListener {
            (view?.parent as? View)?.let { bottomSheet ->
                BottomSheetBehavior.from<View>(bottomSheet)?.run {
                    // Without a peek ratio, the peek equals the whole root view height, so the
                    // collapsed sheet already shows at full height.
                    val peekHeight = if (peekHeightRatio != -1.0)
                        toPixels(peekHeightRatio) else bottomSheet.rootView.height
                    setPeekHeight(peekHeight)
                    if (heightRatio == -2.0) {
                        setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
                bottomSheet.requestLayout()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.PandaoBottomSheetDialogTheme
        )
        // Must run before onStart and the show listener read the ratios, because both compare
        // against the marker values that this call sets.
        clampRatios()
    }

    override fun onStart() {
        super.onStart()
        // A height ratio wins over a peek ratio; if both are unset, the layout height is left
        // unchanged.
        if (heightRatio != -2.0) {
            view?.layoutParams?.height = toPixels(heightRatio)
        } else if (peekHeightRatio != -1.0) {
            view?.layoutParams?.height = toPixels(peekHeightRatio)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A fragment already added under this tag is handled in its own transaction first
        manager.findFragmentByTag(tag)?.run {
            manager.beginTransaction().apply {
                remove(this@run)
                commit()
            }
        }
        super.show(manager, tag)
    }

    /**
     * Any value of 0 or less becomes its unset marker, and any value above 1 becomes 1.0. For
     * example, peek 0 becomes -1.0, height 1.5 becomes 1.0, and 0.4 stays 0.4.
     */
    private fun clampRatios() {
        if (peekHeightRatio <= 0) {
            peekHeightRatio = -1.0
        } else if (peekHeightRatio > 1) {
            peekHeightRatio = 1.0
        }
        if (heightRatio <= 0) {
            heightRatio = -2.0
        } else if (heightRatio > 1) {
            heightRatio = 1.0
        }
    }

    private fun toPixels(ratio: Double): Int {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // The status bar height comes from the system dimen resource; when it is not found (id 0),
        // nothing is subtracted.
        val statusBarHeightId = this.resources.getIdentifier("status_bar_height", "dimen", "android")

        val deviceHeightPx = (metrics.heightPixels - when {
            statusBarHeightId > 0 -> this.resources.getDimensionPixelSize(statusBarHeightId)
            else -> 0
        }).toDouble()
        // For example, a 1920 px display with a 72 px status bar and ratio 0.5 gives (1920 - 72) *
        // 0.5 = 924 px, and toInt truncates any fraction.
        return (deviceHeightPx * ratio).toInt()
    }
}
