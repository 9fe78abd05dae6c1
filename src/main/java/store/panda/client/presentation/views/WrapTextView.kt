/*
 * TextView that, under an AT_MOST width constraint, narrows itself to its widest laid-out line
 * instead of keeping the full available width that wrapped multi-line text normally takes.
 */
package store.panda.client.presentation.views

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

class WrapTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This is a second measure pass: once super has laid out the text, the widest line plus
        // the compound paddings becomes the new AT_MOST width.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST && layout != null) {
            val layout = layout
            val widths = (0 until layout.lineCount).map {
                Math.ceil(getLayout().getLineWidth(it).toDouble()).toInt()
            }
            // Example: lines of 120.3 px and 98 px round up to 121 and 98, so with 8 px of padding
            // on each side the width is 137; with no lines, the max falls back to 0.
            val width = compoundPaddingLeft + (widths.max() ?: 0) + compoundPaddingRight
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec)
        }
    }
}
