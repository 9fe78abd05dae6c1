/*
 * Shows one solution variant's title as a row and forwards taps on it to the listener that the
 * adapter passes in.
 */
package store.panda.client.presentation.screens.discussions.solution

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.remote.misc.DiscussionSolutionVariant

class SolutionsItemViewHolder(view: View,
                              private val enabled: Boolean,
                              private val listener: SolutionSelectListener?) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(solution: DiscussionSolutionVariant) {
        textViewTitle.text = solution.title
        // The click listener is reset on every bind, so a recycled holder reports its current
        // item. A null listener makes taps do nothing.
        textViewTitle.setOnClickListener { listener?.onSolutionClick(solution) }

        // A disabled TextView does not fire its click listener, so enabled=false leaves the titles
        // visible but not selectable.
        textViewTitle.isEnabled = enabled

    }
}
