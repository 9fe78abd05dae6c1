/*
 * When a finger lifts over a URLSpan, hands the click to an optional UrlClickListener, which
 * decides whether and when to call onConfirm and run the span's normal click. Without a listener
 * the span is clicked at once. Other touches go to LinkMovementMethod.
 */
package store.panda.client.presentation.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class UrlMovementMethod(private val linkHandler: UrlClickListener?) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP) {
            // Touch coordinates move from view space into text-layout space by subtracting padding
            // and adding scroll, so the layout can map them to a line and a character offset.
            var x = event.x.toInt() - widget.totalPaddingLeft
            var y = event.y.toInt() - widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val spans = buffer.getSpans(off, off, URLSpan::class.java)
            // When spans overlap at that offset, only the first one returned is used.
            val span = spans.firstOrNull()

            if (span != null) {
                if (linkHandler != null) {
                    linkHandler.handleLinkClick(span.url, SpanClickAction(span, widget))
                } else {
                    span.onClick(widget)
                }
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private class SpanClickAction(
            private val span: URLSpan,
            private val view: TextView) : UrlProcessListener {
        override fun onConfirm() {
            span.onClick(view)
        }
    }

}
