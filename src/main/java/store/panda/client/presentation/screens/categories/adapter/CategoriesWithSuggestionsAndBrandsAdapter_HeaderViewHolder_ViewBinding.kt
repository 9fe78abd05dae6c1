package store.panda.client.presentation.screens.categories.adapter

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.pandao.client.R

/**
 * Fills the title and link fields of a CategoriesWithSuggestionsAndBrandsAdapter.HeaderViewHolder
 * from its item view, and sets both back to null on unbind. Each lookup throws if its id is
 * missing or is not a TextView. So HeaderViewHolder.bind can use !! on both, but only until unbind
 * runs.
 */
class `CategoriesWithSuggestionsAndBrandsAdapter$HeaderViewHolder_ViewBinding`(target: CategoriesWithSuggestionsAndBrandsAdapter.HeaderViewHolder,
                                                                             source: View) : Unbinder {

    private var target: CategoriesWithSuggestionsAndBrandsAdapter.HeaderViewHolder? = target

    init {
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView::class.java)
        target.textViewToAll = Utils.findRequiredViewAsType(source, R.id.textViewToAll, "field 'textViewToAll'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // target is cleared before the fields, so a second unbind fails at the guard above.
        this.target = null
        target.textViewTitle = null
        target.textViewToAll = null
    }
}
