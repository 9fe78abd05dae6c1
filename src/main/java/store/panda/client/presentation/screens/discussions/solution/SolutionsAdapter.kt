/*
 * Binds a fixed list of solution variants to RecyclerView rows, giving every
 * SolutionsItemViewHolder the same enabled flag and optional listener, so the whole list is either
 * tappable or not.
 */
package store.panda.client.presentation.screens.discussions.solution

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.pandao.client.R

import store.panda.client.data.remote.misc.DiscussionSolutionVariant

class SolutionsAdapter(
        private val items: List<DiscussionSolutionVariant>,
        private val enabled: Boolean,
        private val listener: SolutionSelectListener?) : RecyclerView.Adapter<SolutionsItemViewHolder>() {

    override fun onBindViewHolder(holder: SolutionsItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolutionsItemViewHolder {
        // Inflates against the parent so the row gets its layout params, but with attachToRoot
        // false, because RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_solution, parent, false)
        return SolutionsItemViewHolder(view, enabled, listener)
    }

    override fun getItemCount() = items.size
}
