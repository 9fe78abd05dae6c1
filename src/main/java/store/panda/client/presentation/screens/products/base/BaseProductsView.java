/*
 * Commands a products presenter sends to its screen: showing a product or its updated state,
 * refreshing, reporting errors, marking per-product progress and showing filter options given a
 * content rating agreement.
 */
package store.panda.client.presentation.screens.products.base;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.presentation.base.MvpView;

public interface BaseProductsView extends MvpView {

    void showProduct(ProductSummary product, EventMarkers params);

    void showUpdatedProduct(ProductSummary product, EventMarkers params);

    void refreshData();

    void showError(String error);

    void showProgress(String productId);

    void hideProgress(String productId);

    void showFilterOptions(ContentRatingAgreement acceptedAgreement);
}
