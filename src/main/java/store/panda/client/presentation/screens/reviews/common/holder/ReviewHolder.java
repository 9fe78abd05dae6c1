/*
 * A list view holder that shows a plain review through a ReviewBinder. The binder is built once
 * from the row view, event listener, analytics and date formatter, and each bind passes it the
 * item's review with fixed flags.
 */
package store.panda.client.presentation.screens.reviews.common.holder;

import android.view.View;

import butterknife.ButterKnife;

import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.reviews.common.ReviewItem;
import store.panda.client.presentation.screens.reviews.review.ReviewBinder;
import store.panda.client.presentation.screens.reviews.review.ReviewEventListener;
import store.panda.client.presentation.util.DateFormatter;

public class ReviewHolder extends BaseViewHolder<ReviewItem> {

    private final ReviewBinder reviewBinder;

    public ReviewHolder(View itemView,
                        ReviewEventListener reviewVoteListener,
                        ReviewAnalytics reviewAnalytics,
                        DateFormatter dateFormatter) {
        super(itemView);
        reviewBinder = new ReviewBinder(itemView, reviewVoteListener, reviewAnalytics, dateFormatter);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ReviewItem item) {
        // The flags here are always false, true, false; ReviewWithLikeHolder passes the item's
        // max-lines setting and its own like flag in the first two positions and true in the last.
        reviewBinder.bind(item.getReview(), false, true, false);
    }

}
