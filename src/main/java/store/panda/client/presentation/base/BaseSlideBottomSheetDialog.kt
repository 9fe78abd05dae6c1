/*
 * Bottom sheet base for dialogs that contain a SlideToUnlockView. Once bindSlideView has run,
 * showing the dialog expands the sheet. Any sheet state change then resets the slide view's touch,
 * and dragging the sheet almost fully down dismisses the dialog. On dismiss, the slide view's
 * animation is stopped.
 */
package store.panda.client.presentation.base

import android.content.DialogInterface
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.view.View
import store.panda.client.presentation.views.slidetounlock.SlideToUnlockView

abstract class BaseSlideBottomSheetDialog @JvmOverloads constructor(
    peekHeightRatio: Double = -1.0,
    heightRatio: Double = -2.0
) :
    BaseBottomSheetDialog(peekHeightRatio, heightRatio) {

    private var slideView: SlideToUnlockView? = null

    /**
     * Needs the dialog to exist already. It replaces the show listener from
     * BaseBottomSheetDialog.onActivityCreated, or is replaced by it, depending on which one runs
     * last.
     */
    protected fun bindSlideView(slideView: SlideToUnlockView?) {
        this.slideView = slideView
        dialog.setOnShowListener {
            ((view?.parent as View?)?.layoutParams as? CoordinatorLayout.LayoutParams)?.run {
                (behavior as? BottomSheetBehavior<*>)?.apply {
                    setState(BottomSheetBehavior.STATE_EXPANDED)
                    this@apply.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            slideView?.resetTouch()
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // slideOffset runs from -1 (hidden) upward; below -0.9 the sheet is
                            // almost hidden, so the dialog is dismissed without waiting for the
                            // sheet to settle.
                            if (slideOffset < -0.9f) {
                                dismiss()
                            }
                        }
                    })
                }
            }
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface?) {
        slideView?.stopAnimation()
        super.onDismiss(dialogInterface)
    }
}
