/*
 * Shows a fixed list of search suggestion strings as rows, each built from the item_suggestion
 * layout. The holder gets its text view through view binding in its constructor. Each bind sets
 * the text, installs a click handler that forwards the suggestion to the adapter's callback, and
 * logs a view event. Both the view and click events carry the same three analytics parameters.
 */
package store.panda.client.presentation.screens.categories.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter

/**
 * The list is read by position and size only, so it should not change while the adapter is
 * attached.
 */
class SearchSuggestionsAdapter(
        private val suggestions: List<String>,
        private val onSuggestionClickListener: (String) -> Unit
) : RecyclerView.Adapter<SearchSuggestionsAdapter.SuggestionViewHolder>() {

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(suggestions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SuggestionViewHolder {
        return SuggestionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion, parent, false),
                onSuggestionClickListener)
    }

    override fun getItemCount(): Int = suggestions.size

    class SuggestionViewHolder(
            private val view: View,
            private val onSuggestionClickListener: (String) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        // Assigned and cleared by the generated view binding
        @JvmField var textView: TextView? = null

        init {
            // Runs in the constructor so textView is assigned before the first bind call.
            ButterKnife.bind(this, view)
        }

        /**
         * Runs every time the row is bound to a position, so the view event is sent again whenever
         * a recycled row is rebound.
         */
        fun bind(suggestion: String) {
            val analyticsParameters = listOf(
                    Parameter("search", suggestion),
                    Parameter("type", "popular"),
                    Parameter("source", "search")
            )

            val textView = textView
                    ?: throw UninitializedPropertyAccessException("lateinit property textView has not been initialized")
            textView.text = suggestion
            // Replaces any earlier listener on this row, so a click always reports the suggestion
            // that is bound now.
            textView.setOnClickListener {
                onSuggestionClickListener(suggestion)

                Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.SEARCH_SUGGESTION_CLICK, analyticsParameters)
            }

            Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.SEARCH_SUGGESTION_VIEW, analyticsParameters)
        }
    }
}
