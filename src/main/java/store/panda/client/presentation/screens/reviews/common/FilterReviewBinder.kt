/*
 * Builds a single-choice row of review filter views, one per ReviewFilter, inside the bound
 * viewGroupFilterRoot, and reports the chosen filter to a listener. A filter whose id is one of
 * the five star keys gets a star layout with a star count and a spoken description. Any other
 * filter gets a text layout showing its title. Clicking a view clears activation and selection on
 * every child, then marks that view and notifies the listener.
 */
package store.panda.client.presentation.screens.reviews.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.remote.misc.ReviewFilter
import store.panda.client.presentation.views.StarButton

class FilterReviewBinder(private val parent: ViewGroup, private val filtersChangeListener: FilterChangeListener) {

    @BindView(R.id.viewGroupFilterRoot)
    lateinit var viewGroupFilterRoot: ViewGroup

    /**
     * Both maps share the same five keys, so an id found here is expected in starDescriptionIds
     * too. The !! lookups below rely on this.
     */
    private val starCountsByKey = mapOf(
            Pair("oneStar", 1),
            Pair("twoStars", 2),
            Pair("threeStars", 3),
            Pair("fourStars", 4),
            Pair("fiveStars", 5)
    )

    private val starDescriptionIds = mapOf(
            Pair("oneStar", R.string.description_one_star_reviews),
            Pair("twoStars", R.string.description_two_stars_reviews),
            Pair("threeStars", R.string.description_three_stars_reviews),
            Pair("fourStars", R.string.description_four_stars_reviews),
            Pair("fiveStars", R.string.description_five_stars_reviews)
    )

    init {
        ButterKnife.bind(this, parent)
    }

    fun showFilters(filters: List<ReviewFilter>) {
        // Clearing first lets showFilters run again without duplicating views, and it also drops
        // the previous selection.
        viewGroupFilterRoot.removeAllViews()
        filters.forEachIndexed { index, filter ->
            val isStar = starCountsByKey.containsKey(filter.id)
            val layoutId =
                    if (isStar) R.layout.item_review_filter_star
                    else R.layout.item_review_filter
            // Inflated against parent for its layout params, but attached to viewGroupFilterRoot
            // at the end of the loop.
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            // The first filter starts selected without notifying the listener. An empty list adds
            // no views at all.
            if (index == 0) {
                view.isActivated = true
                view.isSelected = true
            }
            if (isStar) {
                val starButton = view.findViewById<StarButton>(R.id.starButton)
                starButton.starsCount = starCountsByKey[filter.id]!!
                starButton.contentDescription = starButton.context.getString(
                        starDescriptionIds[filter.id]!!)
            } else {
                val textView = view.findViewById<TextView>(R.id.textView)
                textView.text = filter.title
            }
            view.setOnClickListener {
                resetSelection()
                view.isActivated = true
                view.isSelected = true
                // Announces the new selection to accessibility services.
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                filtersChangeListener.onFilterChanged(filter)
            }
            viewGroupFilterRoot.addView(view)
        }
    }

    private fun resetSelection() {
        (0 until viewGroupFilterRoot.childCount).forEach {
            viewGroupFilterRoot.getChildAt(it).isActivated = false
            viewGroupFilterRoot.getChildAt(it).isSelected = false
        }
    }

    interface FilterChangeListener {
        fun onFilterChanged(filter: ReviewFilter)
    }
}
