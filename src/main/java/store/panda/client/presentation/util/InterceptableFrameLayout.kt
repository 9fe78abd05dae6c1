package store.panda.client.presentation.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptableFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Intercepting every event means child views never receive touches; they all go to this
     * layout's own onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean = true
}
