/*
 * Renders the review list as three kinds of rows, chosen by each item's getType: future review
 * cards, review cards and a closable change-info banner. Item storage and paging come from
 * BaseItemAdapter, and this class only builds holders and binds items to them. Each holder kind
 * gets only the listener it uses. Review cards also get the analytics and the date formatter.
 */
package store.panda.client.presentation.screens.reviews.myreviews;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.pandao.client.R;

import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.paging.BaseItemAdapter;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.reviews.common.ReviewListItem;
import store.panda.client.presentation.screens.reviews.common.holder.ChangeReviewInfoCloseListener;
import store.panda.client.presentation.screens.reviews.common.holder.ChangeReviewInfoHolder;
import store.panda.client.presentation.screens.reviews.common.holder.FutureReviewHolder;
import store.panda.client.presentation.screens.reviews.common.holder.ReviewHolder;
import store.panda.client.presentation.screens.reviews.review.ReviewEventListener;
import store.panda.client.presentation.screens.reviews.review.ReviewVoteListener;
import store.panda.client.presentation.util.DateFormatter;

public class MyReviewsAdapter extends BaseItemAdapter<ReviewListItem, BaseViewHolder<ReviewListItem>> {

    private final ChangeReviewInfoCloseListener changeInfoListener;
    private final ReviewVoteListener futureReviewListener;
    private final ReviewEventListener actionsListener;
    private final ReviewAnalytics analyticsManager;
    private final DateFormatter dateFormatter;

    public MyReviewsAdapter(ReviewEventListener actionsListener, ReviewVoteListener futureReviewListener,
                            ChangeReviewInfoCloseListener changeInfoListener, ReviewAnalytics analyticsManager, DateFormatter dateFormatter) {
        this.actionsListener = actionsListener;
        this.futureReviewListener = futureReviewListener;
        this.changeInfoListener = changeInfoListener;
        this.analyticsManager = analyticsManager;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ReviewListItem> holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base class binds first, then the holder receives the item at this position.
        holder.bind(getItems().get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder;
        // Type codes 1, 3 and 4 map to the future review, review and change-info rows. Any other
        // code, 2 included, throws.
        switch (viewType) {
            case 1:
                holder = new FutureReviewHolder(inflater.inflate(R.layout.item_future_review, parent, false), futureReviewListener);
                break;
            case 3:
                holder = new ReviewHolder(inflater.inflate(R.layout.item_review, parent, false), actionsListener, analyticsManager, dateFormatter);
                break;
            case 4:
                holder = new ChangeReviewInfoHolder(inflater.inflate(R.layout.item_change_review_info, parent, false), changeInfoListener);
                break;
            default:
                throw new IllegalStateException("Unsupported view type: " + viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType();
    }

}
