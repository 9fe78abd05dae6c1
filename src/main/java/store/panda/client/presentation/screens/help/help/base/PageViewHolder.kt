/*
 * Shows one help page title and reports a view event each time the row is bound, so a row scrolled
 * back into view is reported again. A tap goes to the listener as either a section or a question.
 */
package store.panda.client.presentation.screens.help.help.base

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.HelpPage

internal class PageViewHolder(itemView: View, private val listener: PageClickListener?, private val analytics: PageAnalytics?) : RecyclerView.ViewHolder(itemView) {

    init {
        // This fills the lateinit field below before bind reads it. A missing view id fails here
        // rather than later.
        ButterKnife.bind(this, itemView)
    }

    @BindView(R.id.textViewConnectUsQuestion)
    internal lateinit var textViewConnectUsQuestion: TextView

    fun bind(page: HelpPage) {
        textViewConnectUsQuestion.text = page.title
        trackPage(page)
        // The listener is fixed for the life of the holder, so a holder created without one never
        // handles taps.
        if (listener != null) {
            textViewConnectUsQuestion.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Pages with nested items open as a section, the rest as a single question
                    if (page.items?.isNotEmpty() == true) {
                        listener.onSectionOpened(page)
                    } else {
                        listener.onQuestionSelected(page)
                    }
                }
            })
        }
    }

    private fun trackPage(page: HelpPage) {
        val parameters = ArrayList<Parameter>()
        parameters.add(Parameter("page_title", page.title))
        // The search parameter is added only when a query exists, so each event carries either one
        // parameter or two.
        if (analytics != null && analytics.searchQuery != null) {
            parameters.add(Parameter("search", analytics.searchQuery))
        }
        Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.HELP_SECTION_VIEW, parameters)
    }

}
