/*
 * Shows one review row on the product screen by handing the review from a ProductFeedbackEntity to
 * a ReviewBinder, which holds the row's views and listeners.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.presentation.screens.product.product.adapter.ProductFeedbackEntity;
import store.panda.client.presentation.screens.reviews.review.ReviewBinder;
import store.panda.client.presentation.screens.reviews.review.ReviewEventListener;
import store.panda.client.presentation.util.DateFormatter;

public class ReviewViewHolder extends RecyclerView.ViewHolder {

    private final ReviewBinder reviewBinder;

    public ReviewViewHolder(View itemView, ReviewEventListener likeListener, ReviewAnalytics reviewAnalytics, DateFormatter dateFormatter) {
        super(itemView);

        // One binder per holder, built once from the row view and the listeners and reused for
        // each bind.
        reviewBinder = new ReviewBinder(itemView, likeListener, reviewAnalytics, dateFormatter);
    }

    public void bind(ProductFeedbackEntity entity) {
        // isSetMaxLines comes from the entity; the two trailing flags are fixed for every row of
        // this type.
        reviewBinder.bind(entity.getReview(), entity.isSetMaxLines(), false, true);
    }
}
