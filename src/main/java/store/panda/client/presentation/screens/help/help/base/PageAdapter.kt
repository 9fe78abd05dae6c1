/*
 * Shows a list of help pages in a RecyclerView. Each row comes from one layout and gets the click
 * listener and analytics the adapter holds at the moment that row's holder is created.
 */
package store.panda.client.presentation.screens.help.help.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.data.model.HelpPage

internal class PageAdapter : RecyclerView.Adapter<PageViewHolder>() {

    /**
     * This is read only in onCreateViewHolder, so setListener must run before rows are first laid
     * out. Holders that already exist keep the listener they were given.
     */
    private var listener: PageClickListener? = null
    private val pages = ArrayList<HelpPage>()
    private var analytics: PageAnalytics? = null

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_connect_us_question, parent, false)
        return PageViewHolder(view, listener, analytics)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) = holder.bind(pages[position])

    /**
     * Passing null clears the list just as an empty list does. Either way every row is redrawn.
     */
    fun setPages(pages: List<HelpPage>?) {
        this.pages.clear()
        pages?.let {
            this.pages.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: PageClickListener) {
        this.listener = listener
    }

    fun setAnalytics(analytics: PageAnalytics?) {
        this.analytics = analytics
    }

}
