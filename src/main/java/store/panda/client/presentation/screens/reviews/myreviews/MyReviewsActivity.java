/*
 * Shows the user's reviews: either the full paged list or a single review passed in the start
 * intent. Every click and callback goes to MyReviewsPresenter, which answers through
 * MyReviewsView. onCreate binds the views, injects the fields and attaches the presenter before it
 * builds the adapter and starts loading, so presenter calls made in onCreate find the view and
 * fields ready. The activity also listens to review cards, info banners, the confirm sheet and the
 * actions sheet. Both back paths pass the intent's review to the presenter, which decides whether
 * to report a change to the caller.
 */
package store.panda.client.presentation.screens.reviews.myreviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import java.util.LinkedHashMap;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.data.model.Review;
import store.panda.client.form.ReviewDraft;
import store.panda.client.paging.PagingResult;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.dobro.DobroInfoBottomSheetFragment;
import store.panda.client.presentation.screens.pictureviewer.photoreview.FullScreenPhotoReviewActivity;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.reviews.common.ChangeReviewInfo;
import store.panda.client.presentation.screens.reviews.common.ReviewListItem;
import store.panda.client.presentation.screens.reviews.common.ReviewStatesDelegate;
import store.panda.client.presentation.screens.reviews.common.holder.ChangeReviewInfoCloseListener;
import store.panda.client.presentation.screens.reviews.confirmreview.ConfirmReviewBottomSheetFragment;
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewActivity;
import store.panda.client.presentation.screens.reviews.review.ReviewEventListener;
import store.panda.client.presentation.screens.reviews.review.ReviewVoteListener;
import store.panda.client.presentation.util.DateFormatter;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.BottomShadowItemDecoration;
import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.reportReview.ReviewActionsBottomSheetFragment;

public class MyReviewsActivity extends BaseDaggerActivity implements MyReviewsView, ReviewEventListener, ReviewVoteListener,
        ChangeReviewInfoCloseListener, ConfirmReviewBottomSheetFragment.ConfirmReviewCancelListener, ReviewActionsBottomSheetFragment.ReviewActionsListener {

    /**
     * Request code for the create-review screen. A RESULT_OK result with this code reloads the
     * list.
     */
    private static final int REQUEST_CODE_NEW = 456;
    /**
     * Intent key for the Review. When it is present, the screen runs in single-review mode.
     */
    private static final String EXTRA_REVIEW = "review";

    /**
     * Opens the screen on one review. The caller gets RESULT_OK back when the presenter judges
     * that the reviews changed.
     */
    public static Intent createStartIntent(Context context, Review review) {
        Intent intent = new Intent(context, MyReviewsActivity.class);
        intent.putExtra(EXTRA_REVIEW, review);
        return intent;
    }

    /**
     * Records a transition event with no parameters, then opens the full list.
     */
    public static Intent createStartIntent(Context context) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_MY_REVIEWS, new Parameter[0]);
        return new Intent(context, MyReviewsActivity.class);
    }

    /**
     * This field and the next three are set by MyReviewsActivity_MembersInjector. The view fields
     * after them are set by ButterKnife.
     */
    MyReviewsPresenter myReviewsPresenter;

    ReviewStatesDelegate statesDelegate;

    ReviewAnalytics reviewAnalyticsManager;

    DateFormatter dateFormatter;

    Toolbar toolbar;

    EmptyRecyclerView recyclerViewReviews;

    Button buttonRetry;

    View viewRoot;

    FrameLayout viewContent;

    private MyReviewsAdapter reviewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reviews);
        // Binding has to come before anything reads the view fields, and injection before the
        // presenter or the delegate is used.
        ButterKnife.bind(this);
        activityComponent().inject(this);
        myReviewsPresenter.attachView(this);
        statesDelegate.bind(viewRoot);

        // The toolbar back arrow takes the same presenter path as the system back button.
        UiUtils.setBackNavigation(() -> myReviewsPresenter.onBackPressed((Review) getIntent().getParcelableExtra(EXTRA_REVIEW)), toolbar);
        reviewAdapter = new MyReviewsAdapter(this, this, this, reviewAnalyticsManager, dateFormatter);
        // The adapter asks the presenter for further pages. A request that carries an offset keeps
        // the rows already shown.
        reviewAdapter.setPagingListener(myReviewsPresenter::loadReviews);
        recyclerViewReviews.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewReviews.setAdapter(reviewAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_white_three_review));
        recyclerViewReviews.addItemDecoration(decoration);
        recyclerViewReviews.addItemDecoration(new BottomShadowItemDecoration(this));
        buttonRetry.setOnClickListener(v -> myReviewsPresenter.reloadReviews());

        // A null extra loads the full list from the first page. Otherwise only the passed review
        // is built and shown, with no network call.
        Review review = getIntent().getParcelableExtra(EXTRA_REVIEW);
        if (review == null) {
            toolbar.setTitle(R.string.my_reviews_controller_title);
            myReviewsPresenter.reloadReviews();
        } else {
            toolbar.setTitle(R.string.common_my_review);
            myReviewsPresenter.loadSingleReview(review);
        }
    }

    @Override
    protected void onDestroy() {
        myReviewsPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showCreateScreen(ReviewEntity reviewInfo) {
        // Started for a result, so that a saved review reloads the list in onActivityResult.
        startActivityForResult(CreateReviewActivity.createStartIntent(this, reviewInfo, false, false), REQUEST_CODE_NEW);
    }

    @Override
    public void showReviewConfirmation(ReviewEntity reviewEntity) {
        ConfirmReviewBottomSheetFragment.newInstance(reviewEntity)
                .show(getSupportFragmentManager(), "ConfirmReviewBottomSheetFragment");
    }

    /**
     * Called by the confirm sheet. The presenter opens the editor after a 500 ms delay.
     */
    @Override
    public void onConfirmed(ReviewEntity reviewInfo) {
        myReviewsPresenter.onConfirmed(reviewInfo);
    }

    @Override
    public void showReviews(List<ReviewListItem> items) {
        // Shows content or the empty state according to the adapter's items after they are
        // replaced.
        reviewAdapter.setItems(items);
        statesDelegate.showContentOrEmpty(!reviewAdapter.getItems().isEmpty());
    }

    @Override
    public void applyPagingResult(PagingResult pagingResult) {
        reviewAdapter.updateFromResult(pagingResult);
    }

    @Override
    public void showProductScreen(ReviewDraft reviewInfo) {
        startActivity(ProductActivity.createStartIntent(this, reviewInfo, EventMarkers.withCode(new EventMarkers(), "review")));
    }

    @Override
    public void showErrorView() {
        statesDelegate.showError();
    }

    @Override
    public void showLoadingView() {
        statesDelegate.showSkeleton(viewContent);
    }


    @Override
    public void clearAdapter() {
        reviewAdapter.clear();
    }

    /**
     * A card click carrying a ReviewEntity first shows the confirmation sheet, not the editor.
     */
    @Override
    public void onClick(ReviewEntity reviewEntity) {
        myReviewsPresenter.onReviewConfirm(reviewEntity);
    }

    @Override
    public void onDobroInfoClick(String url) {
        myReviewsPresenter.showDobroInfo(url);
    }

    @Override
    public void onOpenProductClick(ReviewDraft reviewInfo) {
        myReviewsPresenter.openProduct(reviewInfo);
    }

    /**
     * The map keeps photo order, so the presenter can turn the clicked photo id into its position.
     */
    @Override
    public void onReviewPhotoClicked(String photoId, LinkedHashMap<String, Review> reviewImageWithReview) {
        myReviewsPresenter.openPhoto(photoId, reviewImageWithReview);
    }

    @Override
    public void showReviewFullScreen(LinkedHashMap<String, Review> reviewImageWithReview, int openedPhotoNumber) {
        startActivity(FullScreenPhotoReviewActivity.createStartIntent(this, reviewImageWithReview, openedPhotoNumber));
    }

    @Override
    public void removeChangeReviewInfo(ChangeReviewInfo item) {
        reviewAdapter.removeItem(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the editor reloads the list. The adapter is redrawn after
        // any result, including a cancel.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_NEW) {
            myReviewsPresenter.reloadReviews();
        }
        reviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishThisScreen(boolean updated) {
        Intent intent = new Intent();
        // When nothing was updated no result is set, so the caller receives RESULT_CANCELED.
        if (updated) {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void showDobroInfoScreen(String url) {
        DobroInfoBottomSheetFragment.newInstance(url).show(getSupportFragmentManager(), "DobroInfoBottomSheetFragment");
    }

    @Override
    public void onChangeReviewInfoClose(ChangeReviewInfo item) {
        myReviewsPresenter.onChangeInfoClosed(item);
    }

    /**
     * Called by the presenter after a removal: clears the rows and fetches again from the first
     * page.
     */
    @Override
    public void onReviewListRefreshed() {
        reviewAdapter.clear();
        myReviewsPresenter.reloadReviews();
    }

    /**
     * Redraws the list when the confirm sheet is dismissed without confirming.
     */
    @Override
    public void onCanceled() {
        reviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        myReviewsPresenter.onBackPressed((Review) getIntent().getParcelableExtra(EXTRA_REVIEW));
    }

    @Override
    public void onActionsClick(Review review) {
        myReviewsPresenter.onActionsClick(review);
    }

    @Override
    public void showReviewActions(Review review) {
        ReviewActionsBottomSheetFragment.newInstance(review).show(getSupportFragmentManager(), "ReviewActionsBottomSheetFragment");
    }

    @Override
    public void updateReview(Review review) {
        myReviewsPresenter.updateReview(review);
    }

    @Override
    public void onDislikeClick(Review item) {
        // No important actions
    }

    @Override
    public void onLikeClick(Review item) {
        // No important actions
    }

    @Override
    public void removeReview(Review review) {
        myReviewsPresenter.removeReview(review, (Review) getIntent().getParcelableExtra(EXTRA_REVIEW));
    }
}
