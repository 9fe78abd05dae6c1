package store.panda.client.presentation.screens.categories.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.pandao.client.R

/**
 * Fills the recyclerView field of a CategoriesWithSuggestionsAndBrandsAdapter.BrandsViewHolder
 * from its item view and clears it on unbind. The lookup throws if R.id.recyclerView is missing or
 * is not a RecyclerView. That is why the holder's init can use !! right after binding.
 */
class `CategoriesWithSuggestionsAndBrandsAdapter$BrandsViewHolder_ViewBinding`(target: CategoriesWithSuggestionsAndBrandsAdapter.BrandsViewHolder,
                                                                             source: View) : Unbinder {

    private var target: CategoriesWithSuggestionsAndBrandsAdapter.BrandsViewHolder? = target

    init {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Dropping target first makes any second unbind throw.
        this.target = null
        target.recyclerView = null
    }
}
