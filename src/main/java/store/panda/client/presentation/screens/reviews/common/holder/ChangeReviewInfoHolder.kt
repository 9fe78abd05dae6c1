/*
 * View holder for a review-info row: its close icon hands the bound item back to the listener
 * passed in at construction.
 */
package store.panda.client.presentation.screens.reviews.common.holder

import android.view.View
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.screens.reviews.common.ChangeReviewInfo

class ChangeReviewInfoHolder(
    itemView: View,
    private val onChangeReviewInfoCloseListener: ChangeReviewInfoCloseListener)
    : BaseViewHolder<ChangeReviewInfo>(itemView) {

    @BindView(R.id.viewClose)
    lateinit var viewClose: ImageView

    init {
        // Views must be bound here, before bind runs, because viewClose is lateinit.
        ButterKnife.bind(this, itemView)
    }

    override fun bind(entity: ChangeReviewInfo) {
        // Each bind replaces the click listener, so a recycled holder reports its latest item.
        viewClose.setOnClickListener { onChangeReviewInfoCloseListener.onChangeReviewInfoClose(entity) }
    }

}
