/*
 * Shows the search dashboard as a single RecyclerView list of mixed rows, each a
 * SearchDashboardItem whose type code picks the holder and tells how to cast its data.
 * getItemViewType returns that code. onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder then casts both the holder and the data by the same code. Suggestion and brand
 * rows each hold a horizontal inner RecyclerView that gets a new adapter on every bind. The click
 * callbacks given to the constructor reach the rows through their holders.
 */
package store.panda.client.presentation.screens.categories.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.Category
import store.panda.client.data.model.Shop
import store.panda.client.data.remote.dataresponses.Brands
import store.panda.client.presentation.screens.categories.SearchDashboardItem
import store.panda.client.presentation.screens.categories.SearchDashboardItem.Companion.BRANDS
import store.panda.client.presentation.screens.categories.SearchDashboardItem.Companion.CATEGORY
import store.panda.client.presentation.screens.categories.SearchDashboardItem.Companion.HEADER
import store.panda.client.presentation.screens.categories.SearchDashboardItem.Companion.SUGGESTIONS
import store.panda.client.presentation.screens.categories.SearchHeader
import store.panda.client.presentation.util.PhotoOffsetDecoration

class CategoriesWithSuggestionsAndBrandsAdapter(private val showCategoryImages: Boolean,
                                                private val categories: List<SearchDashboardItem<*>>,
                                                private val onCategoryClickListener: CategoryViewHolder.OnCategoryClickListener,
                                                private val onBrandClickListener: (brand: Shop) -> Unit,
                                                private val onAllBrandsButtonClickListener: () -> Unit,
                                                private val onSuggestionClickListener: (suggestion: String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same code comes back to onCreateViewHolder as viewType, which keeps holder class and
     * data type in step. For example, an item with type 3 (BRANDS) gets a BrandsViewHolder, and
     * its data is cast to Brands.
     */
    override fun getItemViewType(position: Int): Int {
        return categories[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A code outside HEADER, CATEGORY, SUGGESTIONS and BRANDS throws IllegalStateException
        // here rather than returning a holder.
        return when (viewType) {
            CATEGORY -> {
                val itemView = inflater.inflate(R.layout.item_category, parent, false)
                CategoryViewHolder(itemView, showCategoryImages)
            }
            SUGGESTIONS -> {
                val itemView = inflater.inflate(R.layout.item_suggestions, parent, false)
                SuggestionsViewHolder(itemView, onSuggestionClickListener)
            }
            HEADER -> {
                val itemView = inflater.inflate(R.layout.item_search_header, parent, false)
                HeaderViewHolder(itemView, onAllBrandsButtonClickListener)
            }
            BRANDS -> {
                val itemView = inflater.inflate(R.layout.item_brands, parent, false)
                BrandsViewHolder(itemView, onBrandClickListener)
            }
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is no else branch; an unknown code would already have thrown in
        // onCreateViewHolder. A payload that does not match its code throws ClassCastException at
        // the cast.
        when (categories[position].type) {
            HEADER -> (holder as HeaderViewHolder).let {
                val data = categories[position].data
                it.bind(data as SearchHeader)
            }
            CATEGORY -> (holder as CategoryViewHolder).let {
                val data = categories[position].data
                it.bind(data as Category, onCategoryClickListener)
            }
            SUGGESTIONS -> (holder as SuggestionsViewHolder).let {
                val data = categories[position].data
                // Only the List itself is checked; element types are erased, so a non-String
                // element fails later, when it is read.
                @Suppress("UNCHECKED_CAST")
                it.bind(data as List<String>)
            }
            BRANDS -> (holder as BrandsViewHolder).let {
                val data = categories[position].data
                it.bind(data as Brands)
            }
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    class BrandsViewHolder(itemView: View,
                           private val onBrandClickListener: (brand: Shop) -> Unit) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set by the binding class during ButterKnife.bind and read with !! afterwards.
         */
        @JvmField
        var recyclerView: RecyclerView? = null

        init {
            ButterKnife.bind(this, itemView)
            recyclerView!!.layoutManager = LinearLayoutManager(recyclerView!!.context, LinearLayoutManager.HORIZONTAL, false)
            // The decoration is added once, in init, because adding it in bind would stack another
            // one each time the holder is reused.
            recyclerView!!.addItemDecoration(PhotoOffsetDecoration(8))
            // This tells the inner list that its own size does not depend on its adapter's
            // contents.
            recyclerView!!.setHasFixedSize(true)
        }

        fun bind(brands: Brands) {
            // A fresh BrandsSuggestionsAdapter replaces the previous one, so a reused holder shows
            // the current row's shops.
            recyclerView!!.adapter = BrandsSuggestionsAdapter(brands.list, onBrandClickListener)
        }
    }

    class SuggestionsViewHolder(itemView: View,
                                private val onSuggestionClickListener: (suggestion: String) -> Unit) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        var recyclerView: RecyclerView? = null

        init {
            ButterKnife.bind(this, itemView)
            recyclerView!!.layoutManager = LinearLayoutManager(recyclerView!!.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView!!.addItemDecoration(PhotoOffsetDecoration(8))
            recyclerView!!.setHasFixedSize(true)
        }

        fun bind(suggestions: List<String>) {
            // As with brands, each bind installs a new SearchSuggestionsAdapter built from this
            // row's strings and the shared click callback.
            recyclerView!!.adapter = SearchSuggestionsAdapter(suggestions, onSuggestionClickListener)
        }
    }

    class HeaderViewHolder(itemView: View, private val onAllBrandsButtonClickListener: () -> Unit) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        var textViewTitle: TextView? = null

        @JvmField
        var textViewToAll: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(header: SearchHeader) {
            textViewTitle!!.text = header.title
            // The callback takes no arguments, so every header with a visible link triggers the
            // same action.
            textViewToAll!!.setOnClickListener { onAllBrandsButtonClickListener.invoke() }

            // A header without a button hides the link with GONE, so it takes no space and no
            // clicks. With a button, the link shows that button's title.
            if (header.button != null) {
                textViewToAll!!.text = header.button.title
                textViewToAll!!.visibility = View.VISIBLE
            } else {
                textViewToAll!!.visibility = View.GONE
            }
        }
    }

}
