/*
 * Adapter for a RecyclerView that shows a mixed list of help search results. Each SearchEntity's
 * viewType picks the layout and view holder to create, and onBindViewHolder then casts the item to
 * the entity class that fits that holder. The listener is handed to each holder when the holder is
 * created, so setListener must run before holders are made; a later call does not reach holders
 * that already exist. Only the two result holders get the highlighter and the analytics object;
 * the chat holder gets only the listener. Both clearItems and setItems redraw the whole list.
 */
package store.panda.client.presentation.screens.help.search

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.analytics.appsflyer.SearchHelpAnalytics

class HelpSearchAdapter(
        private val suggestsBinder: SearchTextHighlighter,
        private val manager: SearchHelpAnalytics
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: HelpSearchListener? = null;

    /**
     * Public because SearchItemDecoration reads entries from it directly to decide each row's
     * offset.
     */
    val items = ArrayList<SearchEntity>()

    fun setListener(listener: HelpSearchListener?) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A viewType other than the three SearchEntity constants falls through to the else branch
        // and throws IllegalStateException.
        when (viewType) {
            SearchEntity.VIEW_TYPE_SEARCH_ITEM -> {
                val view = inflater.inflate(R.layout.item_search_with_title, parent, false)
                return SearchItemViewHolder(view, listener, suggestsBinder, manager)
            }
            SearchEntity.VIEW_TYPE_SEARCH_SUBITEM -> {
                val view = inflater.inflate(R.layout.item_search_with_subtitle, parent, false)
                return SearchItemSubtitleViewHolder(view, listener, suggestsBinder, manager)
            }
            SearchEntity.VIEW_TYPE_SEARCH_CHAT -> {
                val view = inflater.inflate(R.layout.item_search_chat, parent, false)
                return SearchChatViewHolder(view, listener)
            }
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder of any other class is left unbound. An entity whose viewType does not match its
        // own class makes the cast throw ClassCastException.
        when (holder) {
            is SearchItemViewHolder -> holder.bind((item as SearchItemEntity))
            is SearchItemSubtitleViewHolder -> holder.bind((item as SearchItemSubtitleEntity))
            is SearchChatViewHolder -> holder.bind((item as SearchChatEntity))
        }

    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }


    /**
     * Copies the entries into items and does not keep the caller's list, so later changes to data
     * show only after another setItems.
     */
    fun setItems(data: ArrayList<SearchEntity>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

}
