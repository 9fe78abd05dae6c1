/*
 * Binds a search result row that has a title and an optional subtitle. SearchTextHighlighter
 * highlights the suggest ranges in each. A click sends the item id and plain title to
 * HelpSearchListener. Every bind adds the title to SearchHelpAnalytics, so a row rebound after
 * scrolling is reported again.
 */
package store.panda.client.presentation.screens.help.search

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.analytics.appsflyer.SearchHelpAnalytics

class SearchItemSubtitleViewHolder(view: View,
                                   private val listener: HelpSearchListener?,
                                   private val suggestsBinder: SearchTextHighlighter,
                                   private val manager: SearchHelpAnalytics) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.text_view_search_item_header)
    lateinit var textViewHeader: TextView

    @BindView(R.id.text_view_search_item_subtitle_text)
    lateinit var textViewSubHeader: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(entity: SearchItemSubtitleEntity) {
        suggestsBinder.highlight(textViewHeader, entity.item.title.string, entity.item.title.suggests)
        // subTitle is nullable, and rows without one skip the subtitle view entirely.
        entity.item.subTitle?.let { suggestsBinder.highlight(textViewSubHeader, it.string, it.suggests) }

        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.onItemSelected(entity.item.id, entity.item.title.string)
            }
        })

        manager.addHelpSectionTitle(entity.item.title.string)
    }

}
