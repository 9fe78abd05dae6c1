/*
 * Declares the calls a presenter makes to drive the product-or-shop reviews screen. These cover
 * showing, clearing and paging the review list, switching between loading and error states,
 * updating a single review, and opening related screens, dialogs and messages. Each implementation
 * decides how every state is drawn, and the interface itself imposes no order of calls.
 */
package store.panda.client.presentation.screens.reviews.productshopreviews;

import java.util.LinkedHashMap;
import java.util.List;

import store.panda.client.data.model.Review;
import store.panda.client.data.remote.misc.ReviewFilter;
import store.panda.client.form.ReviewDraft;
import store.panda.client.paging.PagingResult;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.screens.reviews.common.ReviewListItem;

public interface ProductOrShopReviewsView extends MvpView {

    void showReviews(List<ReviewListItem> reviews);

    void showReviewFullScreen(LinkedHashMap<String, Review> reviews, int position);

    void clearReviews();

    void applyPagingResult(PagingResult result);

    void showErrorView();

    void showLoadingView();

    void showReviewActions(Review review);

    void updateReview(Review review);

    void showUnauthorizedAlertDialog(boolean isInWishList);

    void showAuthorizationScreen();

    void showProductScreen(ReviewDraft action);

    void showFilters(List<ReviewFilter> items);

    void showAlreadyReportedReviewMessage();

    void showDobroInfoScreen(String url);
}
