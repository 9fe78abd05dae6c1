/*
 * Lists the calls MyReviewsPresenter makes on its screen: list content and paging, loading and
 * error states, navigation to the create, product and photo screens, bottom sheets, and closing
 * the screen.
 */
package store.panda.client.presentation.screens.reviews.myreviews;

import java.util.LinkedHashMap;
import java.util.List;

import store.panda.client.data.model.Review;
import store.panda.client.form.ReviewDraft;
import store.panda.client.paging.PagingResult;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.screens.reviews.common.ChangeReviewInfo;
import store.panda.client.presentation.screens.reviews.common.ReviewListItem;

public interface MyReviewsView extends MvpView {

    void showCreateScreen(ReviewEntity reviewEntity);

    void showReviewConfirmation(ReviewEntity reviewEntity);

    void showReviews(List<ReviewListItem> items);

    void applyPagingResult(PagingResult pagingResult);

    void clearAdapter();

    void showProductScreen(ReviewDraft reviewInfo);

    void showErrorView();

    void showLoadingView();

    void showReviewFullScreen(LinkedHashMap<String, Review> reviewImageWithReview, int openedPhotoNumber);

    void showDobroInfoScreen(String url);

    void removeChangeReviewInfo(ChangeReviewInfo item);

    /**
     * Asks the screen to clear its rows and load again from the first page. The presenter calls it
     * after removing a review.
     */
    void onReviewListRefreshed();

    /**
     * updated tells the caller whether the reviews changed while this screen was open.
     */
    void finishThisScreen(boolean updated);

    void showReviewActions(Review review);
}
