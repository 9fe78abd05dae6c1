/*
 * Puts the suggestion row's required text view into its view holder when the binding is built, and
 * clears it again in unbind.
 */
package store.panda.client.presentation.screens.categories.adapter

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.pandao.client.R

class `SearchSuggestionsAdapter$SuggestionViewHolder_ViewBinding`(
        private var target: SearchSuggestionsAdapter.SuggestionViewHolder?,
        view: View
) : Unbinder {

    init {
        target!!.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", TextView::class.java)
    }

    override fun unbind() {
        // The stored target is nulled before the field is cleared, so a second unbind call fails
        // here.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.textView = null
    }
}
