/*
 * A list view holder that shows a future review through one FutureReviewBinder. The constructor
 * wires the item view and vote listener into the binder once, and each bind call only passes the
 * item's future review to bindProduct.
 */
package store.panda.client.presentation.screens.reviews.common.holder;

import android.view.View;

import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.reviews.common.FutureReviewItem;
import store.panda.client.presentation.screens.reviews.review.FutureReviewBinder;
import store.panda.client.presentation.screens.reviews.review.ReviewVoteListener;

public class FutureReviewHolder extends BaseViewHolder<FutureReviewItem> {

    /**
     * One binder per holder, so the view wiring done in the constructor is reused by every later
     * bind on this holder.
     */
    private final FutureReviewBinder futureReviewBinder = new FutureReviewBinder();

    public FutureReviewHolder(View itemView, ReviewVoteListener reviewVoteListener) {
        super(itemView);
        futureReviewBinder.bind(itemView, reviewVoteListener);
    }

    @Override
    public void bind(FutureReviewItem item) {
        futureReviewBinder.bindProduct(item.getFutureReview());
    }

}
