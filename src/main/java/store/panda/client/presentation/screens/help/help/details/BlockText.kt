/*
 * Turns a block's HTML content into styled text in a TextView, with a custom tag handler, a
 * transformation method and tappable links.
 */
package store.panda.client.presentation.screens.help.help.details

import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.HelpBlock
import store.panda.client.presentation.util.ListTagHandler
import store.panda.client.presentation.util.TextTransformation

internal class BlockText(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        ButterKnife.bind(this, itemView)
    }

    @BindView(R.id.textViewConnectUsAnswerText)
    internal lateinit var textViewConnectUsAnswerText: TextView

    fun bind(block: HelpBlock) {
        // Html.fromHtml passes the tags it does not handle itself to ListTagHandler.
        val spannableStringBuilder = Html.fromHtml(block.content, null, ListTagHandler())
        textViewConnectUsAnswerText.text = spannableStringBuilder
        textViewConnectUsAnswerText.transformationMethod = TextTransformation()
        // Without LinkMovementMethod, link spans from the HTML would be displayed but would not
        // respond to taps.
        textViewConnectUsAnswerText.movementMethod = LinkMovementMethod.getInstance()
    }
}
