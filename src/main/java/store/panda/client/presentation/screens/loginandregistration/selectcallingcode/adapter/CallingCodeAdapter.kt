/*
 * Flattens a list of ReviewList sections into one RecyclerView list of labels and CountryCode
 * rows, and submits it through ListAdapter so ItemDiffCallback works out the changes. Each item's
 * id also serves as its view type, which picks the holder built in onCreateViewHolder and the cast
 * made in onBindViewHolder. The click listener is handed to each CallingCodeViewHolder when it is
 * created, so set it before any rows appear.
 */
package store.panda.client.presentation.screens.loginandregistration.selectcallingcode.adapter

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.data.model.CountryCode
import store.panda.client.data.model.ListItem
import store.panda.client.presentation.base.ItemDiffCallback
import store.panda.client.form.Label
import store.panda.client.form.ReviewList

class CallingCodeAdapter(private val showCallingCode: Boolean) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    private var onItemClickListener: OnCallingCodeClickListener? = null
    /**
     * Holds only the list passed to setCountriesSections; updateSections leaves it unchanged, so
     * countriesSections keeps returning the last full set.
     */
    private var sections: List<ReviewList> =  ArrayList()

    val countriesSections: List<ReviewList>
        get() = sections

    /**
     * Empty sections are dropped, and a label is added only when the input holds more than one
     * section, counted before the empty ones are dropped. Example: one full section plus one empty
     * section gives the full section's label and its rows, while a single section gives its rows
     * alone.
     */
    private fun getItems(sectionList: List<ReviewList>): List<ListItem> {
        val items = ArrayList<ListItem>()

        for (section in sectionList) {
            if (!section.reviews.isEmpty()) {
                if (sectionList.size > 1) {
                    items.add(section.label)
                }

                items.addAll(section.reviews)
            }
        }
        return items
    }


    fun setOnItemClickListener(onItemClickListener: OnCallingCodeClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    // view types are the items' ids: 0 for a section title, 1 for a calling code
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> {
                val view = layoutInflater.inflate(R.layout.item_county_code, parent, false)
                CallingCodeViewHolder(view, onItemClickListener, showCallingCode)
            }
            0 -> {
                val view = layoutInflater.inflate(R.layout.item_list_title, parent, false)
                CountriesSectionTitleViewHolder(view)
            }
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    fun updateSections(updatedSections: List<ReviewList>) {
        this.submitList(getItems(updatedSections))
    }

    fun setCountriesSections(countriesSections: List<ReviewList>) {
        this.sections = countriesSections
        this.submitList(getItems(countriesSections))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                // These casts rely on items with id 1 being CountryCode and items with id 0 being
                // Label; a mismatch throws ClassCastException.
                val viewHolder = holder as CallingCodeViewHolder
                viewHolder.bind(getItem(position) as CountryCode)
            }
            0 -> {
                val titleViewHolder = holder as CountriesSectionTitleViewHolder
                titleViewHolder.bind(getItem(position) as Label)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).id
    }

}
