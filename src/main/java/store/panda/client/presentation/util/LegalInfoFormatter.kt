/*
 * Builds a SpannableString from a two-placeholder template and makes each inserted document name a
 * colored, clickable link that runs its own callback.
 */
package store.panda.client.presentation.util

import android.support.annotation.ColorInt
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

class LegalInfoFormatter {

    fun formatLegalText(template: String, firstDoc: String, secondDoc: String,
                       @ColorInt color: Int, @ColorInt linkBackgroundColor: Int,
                       firstCallback: () -> Unit,
                       secondCallback: () -> Unit) =
            SpannableString(String.format(template, firstDoc, secondDoc)).let {
                addLink(it, firstDoc, color, linkBackgroundColor) { firstCallback() }
                addLink(it, secondDoc, color, linkBackgroundColor) { secondCallback() }
                it
            }

    fun addLink(legalInfo: SpannableString, doc: String, @ColorInt color: Int,
                @ColorInt bgColor: Int, callback: () -> Unit) {
        // Only the first occurrence is linked, so a name that also appears earlier in the text is
        // linked there; a name that is not found adds no span.
        val start = legalInfo.indexOf(doc)
        if (start >= 0) {
            val end = start + doc.length

            val linkSpan = object : ClickableSpan() {
                override fun onClick(view: View) = callback()
                // super is not called, so ClickableSpan's default link color and underline are not
                // applied; the text color comes from the ForegroundColorSpan below.
                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = bgColor
                }
            }
            legalInfo.setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            legalInfo.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    }
}
