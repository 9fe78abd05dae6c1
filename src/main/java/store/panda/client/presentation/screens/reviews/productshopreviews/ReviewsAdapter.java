/*
 * Feeds review list items to a RecyclerView, creating a ReviewWithLikeHolder for each row and
 * having it draw the item at that position. The listener, analytics, date formatter and
 * authorization flag given to the constructor are handed to every holder. Items are appended a
 * page at a time, and a single review is replaced or removed by matching its id. Each change sends
 * the matching notify call, so only the affected rows redraw.
 */
package store.panda.client.presentation.screens.reviews.productshopreviews;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.pandao.client.R;

import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.data.model.Review;
import store.panda.client.paging.BaseItemAdapter;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.reviews.common.ReviewLikeItem;
import store.panda.client.presentation.screens.reviews.common.ReviewListItem;
import store.panda.client.presentation.screens.reviews.common.holder.ReviewWithLikeHolder;
import store.panda.client.presentation.screens.reviews.review.ReviewEventListener;
import store.panda.client.presentation.util.DateFormatter;

public class ReviewsAdapter extends BaseItemAdapter<ReviewListItem, BaseViewHolder<ReviewListItem>> {

    private final ReviewEventListener actionListener;
    private final ReviewAnalytics reviewAnalyticsManager;
    private final DateFormatter dateFormatter;
    private final boolean isAuthorized;

    public ReviewsAdapter(ReviewEventListener actionListener,
                          ReviewAnalytics reviewAnalyticsManager,
                          DateFormatter dateFormatter,
                          boolean isAuthorized) {
        this.actionListener = actionListener;
        this.reviewAnalyticsManager = reviewAnalyticsManager;
        this.dateFormatter = dateFormatter;
        this.isAuthorized = isAuthorized;
    }

    public void addReviews(List<ReviewListItem> reviews) {
        // The old size, read before appending, is the first new index: with 20 items and a page of
        // 10, positions 20 to 29 are reported as inserted.
        int start = getItems().size();
        addItems(reviews);
        notifyItemRangeInserted(start, reviews.size());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ReviewListItem> holder, int position) {
        // The base class binds first, then the holder is given the item at this position.
        super.onBindViewHolder(holder, position);
        holder.bind(getItems().get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only view type 0 is handled, and getItemViewType returns each item's own type, so an
        // item reporting any other type fails here when its row is created.
        if (viewType != 0) {
            throw new IllegalStateException("Unsupported view type: " + viewType);
        }
        return new ReviewWithLikeHolder(inflater.inflate(R.layout.item_review, parent, false),
                isAuthorized,
                actionListener,
                reviewAnalyticsManager,
                dateFormatter);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ReviewListItem> holder, int position, List<Object> payloads) {
        // When the like-change payload is among the payloads, only that partial update reaches the
        // holder instead of a full rebind; updateReview called with this payload ends up here.
        if (payloads.contains("like_changed_payload")) {
            holder.bindPayload("like_changed_payload", getItems().get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType();
    }

    public void updateReview(Review review, Object payload) {
        // Scans for the first ReviewLikeItem whose review id equals the given one, skipping other
        // item kinds; if nothing matches, the list is unchanged and no notify is sent.
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i) instanceof ReviewLikeItem &&
                    ((ReviewLikeItem) getItems().get(i)).getReview().getId().equals(review.getId())) {
                // The replacement item is built with both flags false, whatever flags the old item
                // held, and the payload is passed on so the row can take a partial bind.
                getItems().set(i, new ReviewLikeItem(review, false, false));
                notifyItemChanged(i, payload);
                return;
            }
        }
    }

    public void removeReview(Review review) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i) instanceof ReviewLikeItem &&
                    ((ReviewLikeItem) getItems().get(i)).getReview().getId().equals(review.getId())) {
                // Only the first match is removed; removing it from the list before
                // notifyItemRemoved(i) keeps the list and the view's positions in step.
                getItems().remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }
}
