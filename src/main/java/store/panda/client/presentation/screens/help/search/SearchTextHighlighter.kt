/*
 * Marks the suggested ranges in a result's text with a highlight background, bold style and
 * foreground color, then puts the styled text on a TextView. Both colors are resolved once from
 * the Context when the highlighter is constructed.
 */
package store.panda.client.presentation.screens.help.search

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import ru.pandao.client.R
import store.panda.client.data.model.HelpSearchSuggest

class SearchTextHighlighter(context: Context) {

    private val foregroundColor = ContextCompat.getColor(context, R.color.taupe)
    private val highlightColor = ContextCompat.getColor(context, R.color.daffodil)

    /**
     * A null or empty list leaves the text plain. The suggest's end is treated as inclusive. For
     * example, with the text "help me" (length 7), a suggest with start 0 and end 3 gets spans
     * from 0 to 4, covering indices 0 to 3. A suggest with end 6 gets spans up to 7.
     */
    fun highlight(textView: TextView, text: String, list: List<HelpSearchSuggest>?) {
        val spannable = SpannableString(text)
        val lengthText = text.length
        list?.forEach {
            val start = it.start
            // Move the span end one past the suggest's end while it still fits in the text
            val end = if (it.end + 1 <= lengthText) it.end + 1 else it.end
            // A negative start, or a suggest end past the last character, skips that suggest rather than
            // failing setSpan.
            if (start >= 0 && it.end < lengthText) {
                // All three spans use the same range. Overlapping suggests stack their spans and
                // do not replace each other.
                spannable.setSpan(
                        BackgroundColorSpan(highlightColor),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                        ForegroundColorSpan(foregroundColor),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        textView.setText(spannable)
    }
}
