/*
 * Shows one category row in a RecyclerView list. ButterKnife binds the title and clickable views
 * at construction, and bind fills the title and sends clicks on the row view to the given listener
 * with that category.
 */
package store.panda.client.presentation.screens.filters.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.Category
import store.panda.client.presentation.screens.filters.listeners.FilterSelectionListener

class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.textViewCategory)
    lateinit var textViewCategory: TextView
    @BindView(R.id.viewCategory)
    lateinit var viewCategory: View

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(category: Category, categoryClickListener: FilterSelectionListener) {
        textViewCategory.text = category.title
        // The click handler is replaced on each bind, so a recycled holder reports the category it
        // shows now.
        viewCategory.setOnClickListener {
            categoryClickListener.onFilterSelected(category)
        }
    }

}
