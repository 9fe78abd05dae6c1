/*
 * Shows a block of bonus conditions text in a list row. The text is parsed as HTML, so tags in it
 * render as styling and do not show literally.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters

import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

class BonusTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.textViewText)
    lateinit var textViewText: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(text: String) {
        textViewText.text = Html.fromHtml(text)
    }
}
