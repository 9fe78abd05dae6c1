/*
 * Shows one child view chosen by the protection state string: activated, available or
 * notAvailable. Any other state leaves the view empty. Each child is inflated, handed to a binder
 * that implements OnProtectionSelectListener, and then added. In the available state, choosing an
 * order first swaps the content for a pending skeleton view of the same height. Only after that
 * does the choice go to the outer listener. The listener is captured when setProtectionData runs,
 * so it should be set before then.
 */
package store.panda.client.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.pandao.client.R

class ProtectionView : FrameLayout {

    private var userSelectionListener: UserSelectionListener? = null

    fun setUserSelectionListener(userSelectionListener: UserSelectionListener?) {
        this.userSelectionListener = userSelectionListener
    }

    fun setProtectionData(protectionData: ProtectionData) {
        // Only one state view is kept; the previous one is removed before the new one is added.
        removeAllViews()

        when (protectionData.protection.state) {
            "activated" -> addStateView(ActivatedStateBinder(), protectionData, R.layout.item_protection_activated)
            "available" -> {
                // Wraps the listener held at this moment. A later setUserSelectionListener does
                // not reach this wrapper.
                val selectionCallback = PendingSelectionListener(userSelectionListener, Runnable { refreshFromData(protectionData) })
                addStateView(AvailableStateBinder(selectionCallback), protectionData, R.layout.item_protection_available)
            }
            "notAvailable" -> addStateView(NotActiveStateBinder(userSelectionListener), protectionData, R.layout.item_protection_not_available)
            else -> {}
        }
    }

    private fun refreshFromData(protectionData: ProtectionData) {
        val firstView = getChildAt(0)
        // The height must be read before removeAllViews, because the old child is gone after that
        // call.
        val oldHeight = firstView?.height

        removeAllViews()

        addStateView(PendingStateBinder(), protectionData, R.layout.item_protection_pending)

        // keep the pending view as tall as the one it replaces
        if (oldHeight != 0) {
            getChildAt(0)?.minimumHeight = oldHeight!!
        }
    }

    private fun addStateView(binder: OnProtectionSelectListener, protectionData: ProtectionData, layoutId: Int) {
        // Inflating without attaching gives the root this frame's layout params while letting the
        // binder fill it before addView.
        val rootView = LayoutInflater.from(context).inflate(layoutId, this, false)
        binder.onProtectionSelected(rootView, protectionData)
        addView(rootView)
    }

    interface UserSelectionListener {
        fun onSelectionCancelled()
        fun onOrderSelected(orderId: String)
    }

    /**
     * Runs the given action (showing the pending state) before passing a selected order on.
     */
    private class PendingSelectionListener(private val listener: UserSelectionListener?,
                                           private val runnable: Runnable) : UserSelectionListener {

        override fun onSelectionCancelled() {
            listener?.onSelectionCancelled()
        }

        override fun onOrderSelected(orderId: String) {
            // With no outer listener, the pending view is not shown and the selection goes
            // nowhere.
            if (listener != null) {
                runnable.run()
                listener.onOrderSelected(orderId)
            }
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i)

}
