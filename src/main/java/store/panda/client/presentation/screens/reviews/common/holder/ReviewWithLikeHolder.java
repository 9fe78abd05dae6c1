/*
 * A list view holder that shows a review with a like control through a ReviewBinder built once per
 * holder. A full bind redraws the whole review. A partial update carrying the like-changed payload
 * goes to bindPayload, which redraws only the like state, so toggling a like need not rebind the
 * row.
 */
package store.panda.client.presentation.screens.reviews.common.holder;

import android.view.View;

import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.reviews.common.ReviewLikeItem;
import store.panda.client.presentation.screens.reviews.review.ReviewBinder;
import store.panda.client.presentation.screens.reviews.review.ReviewEventListener;
import store.panda.client.presentation.util.DateFormatter;

public class ReviewWithLikeHolder extends BaseViewHolder<ReviewLikeItem> {

    private final ReviewBinder reviewBinder;
    /**
     * Fixed at construction and passed to every full bind, so all reviews shown by this holder
     * share one like setting.
     */
    private final boolean likeEnabled;

    public ReviewWithLikeHolder(View itemView,
                                boolean likeEnabled,
                                ReviewEventListener reviewEventListener,
                                ReviewAnalytics reviewAnalytics,
                                DateFormatter dateFormatter) {
        super(itemView);
        this.likeEnabled = likeEnabled;
        reviewBinder = new ReviewBinder(itemView, reviewEventListener, reviewAnalytics, dateFormatter);
    }

    @Override
    public void bind(ReviewLikeItem item) {
        // Unlike ReviewHolder, the max-lines flag comes from the item and the last flag is always
        // true.
        reviewBinder.bind(item.getReview(), item.getSetMaxLines(), likeEnabled, true);
    }

    /**
     * Any other payload, including null or an equal string that is a different instance, leaves
     * the row unchanged.
     */
    @Override
    public void bindPayload(Object payload, ReviewLikeItem item) {
        // the payload is compared by identity with the interned literal
        if (payload == "like_changed_payload") {
            reviewBinder.bindLikeState(item.getReview());
        }
    }

}
