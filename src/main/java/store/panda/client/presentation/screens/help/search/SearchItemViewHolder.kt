/*
 * Binds a title-only search result row. SearchTextHighlighter highlights the title, a click
 * reports the item id and title to HelpSearchListener, and the title is recorded in
 * SearchHelpAnalytics for the current query.
 */
package store.panda.client.presentation.screens.help.search

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.analytics.appsflyer.SearchHelpAnalytics

class SearchItemViewHolder(view: View,
                           private val listener: HelpSearchListener?,
                           private val suggestsBinder: SearchTextHighlighter,
                           private val manager: SearchHelpAnalytics) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.text_view_search_item_header)
    lateinit var textViewHeader: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(entity: SearchItemEntity) {
        textViewHeader.text = entity.item.title.string

        suggestsBinder.highlight(textViewHeader, entity.item.title.string, entity.item.title.suggests)
        itemView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.onItemSelected(entity.item.id, entity.item.title.string)
            }
        })

        // This runs on every bind, so the same title can be added again when the row is recycled
        // back into view.
        manager.addHelpSectionTitle(entity.item.title.string)
    }

}
