/*
 * Lists the callbacks ProductsPresenter drives on the products screen: loading, content and error
 * states, paged feed items, navigation to shops, landings, insertions, deep links and URLs, and
 * review and authorization prompts, on top of BaseProductsView.
 */
package store.panda.client.presentation.screens.products.screen;

import java.util.List;

import store.panda.client.paging.PagingResult;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.Description;
import store.panda.client.data.model.FeedItem;
import store.panda.client.data.model.Insertion;
import store.panda.client.data.model.InsertionMetaData;
import store.panda.client.data.model.Landing;
import store.panda.client.data.model.Review;
import store.panda.client.data.model.Shop;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.presentation.screens.products.base.BaseProductsView;
import store.panda.client.presentation.util.IntentWrapper;

public interface ProductsView extends BaseProductsView {

    void showCategory(final Category contentRating);

    void showInsertion(final InsertionMetaData insertion);

    void showShop(Shop shop, EventMarkers eventMarkers);

    void showLanding(Landing landing);

    void showItems(List<Insertion<? extends FeedItem>> feedItem, EventMarkers eventMarkers);

    void showFilterMenu();

    void showAlreadyReportedReviewMessage();

    /**
     * ProductsPresenter passes false when a review is tapped while logged out and true when a like
     * or dislike is attempted.
     */
    void showUnauthorizedAlertDialog(boolean cancellable);

    void showReviewActions(Review review);

    void updateReview(Review item);

    void showAuthorizationScreen();

    void showBanner(Description description);

    void openDeepLink(IntentWrapper intentWrapper);

    /**
     * Receives the offset and total of each page delivered by ProductsPresenter's load.
     */
    void applyPagingResult(PagingResult pagingResult);

    void showCatalogTags(List<String> tags, int position);

    void openUrl(String redirectLink);

    void hideContentView();

    void resetFilters();

    void showDefaultTitle();

    void showErrorView();

    void showLinkError();

    void showLoadingView();

}
