/*
 * Loads and edits the user's review list for MyReviewsView. The built rows are kept in the
 * ReviewListBuilder, and pages of 50 are fetched from ReviewRepository. loadReviews replaces any
 * in-flight request with the new one. A request without an offset resets both the view and the
 * builder before fetching. Removal, update and back navigation read the builder's current contents
 * to decide whether to refresh the list or finish the screen, and whether to report a change.
 */
package store.panda.client.presentation.screens.reviews.myreviews;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import store.panda.client.mapper.ReviewListBuilder;
import store.panda.client.repository.ReviewRepository;
import store.panda.client.data.model.Review;
import store.panda.client.data.model.ReviewPagingResult;
import store.panda.client.data.remote.params.PageParams;
import store.panda.client.form.ReviewDraft;
import store.panda.client.paging.PagingRequest;
import store.panda.client.paging.PagingResult;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.screens.reviews.common.ChangeReviewInfo;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;

public class MyReviewsPresenter extends BasePresenter<MyReviewsView> {

    /**
     * Holds the built rows and the published reviews between calls. Several methods here read or
     * reset it.
     */
    private final ReviewListBuilder reviewsRepository;
    private Subscription subscription;
    private final ReviewRepository reviewService;

    public MyReviewsPresenter(ReviewListBuilder reviewsRepository, ReviewRepository reviewService) {
        this.reviewsRepository = reviewsRepository;
        this.reviewService = reviewService;
    }

    public void loadSingleReview(Review review) {
        getView().clearAdapter();
        getView().showReviews(reviewsRepository.buildSingle(review));
    }

    public void onActionsClick(Review review) {
        getView().showReviewActions(review);
    }

    /**
     * In list mode no change is reported. In single mode a change is reported unless exactly one
     * published review remains and it equals the one passed in. For example, 0 remaining reviews
     * reports true.
     */
    public void onBackPressed(Review currentReview) {
        if (currentReview == null) {
            getView().finishThisScreen(false);
        } else {
            List<Review> reviewList = reviewsRepository.getPublishedReviews();
            if (reviewList.size() != 1) {
                getView().finishThisScreen(true);
            } else {
                Review savedReview = reviewList.get(0);
                getView().finishThisScreen(!currentReview.equals(savedReview));
            }
        }
    }

    public void updateReview(Review review) {
        reviewsRepository.updateReview(review);
        // Redraws from the builder's stored rows without a network call.
        getView().showReviews(reviewsRepository.getItems());
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(subscription);
    }

    public void reloadReviews() {
        loadReviews(new PagingRequest());
    }

    public void onReviewConfirm(ReviewEntity reviewEntity) {
        checkAttached();
        getView().showReviewConfirmation(reviewEntity);
    }

    public void loadReviews(PagingRequest request) {
        checkAttached();

        SubscriptionUtils.unsubscribeIfActive(subscription);

        // Only a first-page request shows the skeleton and clears the stored rows. Later pages
        // keep them.
        if (!request.getHasOffset()) {
            getView().showLoadingView();
            getView().clearAdapter();
            reviewsRepository.clear();
        }

        // buildItems runs on the io thread before the main-thread callback. The result's offset
        // and total feed the adapter's paging state.
        subscription = reviewService.getReviews(new PageParams().limit(50).offset(request.getOffset()))
                .map(reviewsRepository::buildItems)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReviewPagingResult>() {
                    @Override
                    public void onNext(ReviewPagingResult result) {
                        getView().showReviews(result.getList());
                        getView().applyPagingResult(new PagingResult(result.getOffset(), result.getTotal()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parsed error is not used: every failure shows the same error view.
                        ApiErrorParser.parseError(e);
                        getView().showErrorView();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public void showDobroInfo(String url) {
        getView().showDobroInfoScreen(url);
    }

    public void openProduct(ReviewDraft reviewInfo) {
        checkAttached();
        getView().showProductScreen(reviewInfo);
    }

    public void onConfirmed(ReviewEntity reviewInfo) {
        // Opens the editor 500 ms after confirmation, on RxJava's default delay scheduler.
        // getView() runs at this call, so the reference captures the view that is attached now.
        subscribe(Observable.just(reviewInfo).delay(500L, TimeUnit.MILLISECONDS), getView()::showCreateScreen);
    }

    public void removeReview(Review review, Review currentReview) {
        reviewsRepository.removeReview(review);
        // Finishes with a change only when no rows remain in single-review mode. Otherwise it
        // clears the builder and lets the view clear its rows and reload from page one.
        if (reviewsRepository.getItems().isEmpty() && currentReview != null) {
            getView().finishThisScreen(true);
        } else {
            reviewsRepository.clear();
            getView().onReviewListRefreshed();
        }
    }

    public void openPhoto(String photoUrl, LinkedHashMap<String, Review> reviewImageWithReview) {
        // The photo's position in the map's insertion order is the page to open. An id that is not
        // in the map gives -1.
        getView().showReviewFullScreen(reviewImageWithReview, new ArrayList<>(reviewImageWithReview.keySet()).indexOf(photoUrl));
    }

    public void onChangeInfoClosed(ChangeReviewInfo item) {
        // Refreshes the builder's service state before the banner row is removed from the adapter.
        reviewsRepository.refreshService();
        getView().removeChangeReviewInfo(item);
    }
}
