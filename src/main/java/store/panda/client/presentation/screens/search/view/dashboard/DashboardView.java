/*
 * Lists the callbacks DashboardPresenter uses to drive the dashboard screen: placeholders, data,
 * errors, the content-rating agreement, and navigation to a product or to the results view.
 */
package store.panda.client.presentation.screens.search.view.dashboard;

import java.util.List;

import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.screens.search.adapter.items.SearchItem;

public interface DashboardView extends MvpView {

    /**
     * Called for each new query; the implementation keeps one placeholder while queries keep
     * coming.
     */
    void showSearchSkeleton();

    void showError(String error);

    void showDashboardSkeleton();

    void openProduct(ProductSummary product2, EventMarkers markers);

    void setData(List<SearchItem> items);

    void showProductsView(String selectedRecentRequest);

    /**
     * Pushed once when the dashboard loads and again whenever the agreement changes.
     */
    void setCustomer(ContentRatingAgreement customer);

    void showRatingAgreement(ProductSummary product, EventMarkers markers);
}
