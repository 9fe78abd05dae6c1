package store.panda.client.presentation.util

import android.graphics.Rect
import android.text.Spannable
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

class TextTransformation : TransformationMethod {

    /**
     * Swaps every URLSpan in the view's own text for a WebUrlSpan with the same URL and range.
     * That text is changed in place and returned instead of source.
     */
    override fun getTransformation(source: CharSequence, view: View): CharSequence? {
        if (view is TextView) {
            val text = view.text
            if (text is Spannable) {
                val spans = text.getSpans(0, view.length(), URLSpan::class.java)
                for (span in spans.reversed()) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    val url = span.url
                    text.removeSpan(span)
                    text.setSpan(WebUrlSpan(url), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                return text
            }
        }
        // A non-TextView, or text that is not Spannable, is returned unchanged.
        return source
    }

    override fun onFocusChanged(view: View, sourceText: CharSequence, focused: Boolean, direction: Int,
                                previouslyFocusedRect: Rect?) {
        // Stub method
    }

}
