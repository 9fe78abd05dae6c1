/*
 * MaterialRatingBar that reports its current rating to accessibility services as the formatted
 * description_rating string. The accessibility node and the populated event both carry that text.
 */
package store.panda.client.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import ru.pandao.client.R

class PandaoRatingBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MaterialRatingBar(context, attrs, defStyleAttr) {

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The node's text becomes the formatted rating, and its class name is set to this class.
        info.setText(context.getString(R.string.description_rating, rating))
        info.className = PandaoRatingBar::class.java.name
    }

    /**
     * super is not called here, so the only text this method adds to the event is the formatted
     * rating.
     */
    @SuppressLint("MissingSuperCall")
    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        event.text.add(context.getString(R.string.description_rating, rating))
    }
}
