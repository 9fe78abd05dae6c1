/*
 * Base fragment for product lists that forwards list events to its presenter and carries out the
 * presenter's view commands on the injected list adapter. While the fragment is started, the
 * presenter's periodic timer calls refreshData, which asks the adapter to refresh its insertions;
 * onStop cancels that timer.
 */
package store.panda.client.presentation.screens.products.base;

import android.support.v4.app.Fragment;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.presentation.products.insertion.InsertionAdapter;
import store.panda.client.presentation.products.insertion.InsertionListener;
import store.panda.client.presentation.util.UiUtils;

public abstract class BaseProductsFragment<T extends BaseProductsPresenter> extends Fragment implements BaseProductsView, InsertionListener {

    protected T presenter;

    protected InsertionAdapter listController;

    /**
     * A product click is handled as a favourite toggle; the presenter then calls showProgress and
     * hideProgress back with the same productId.
     */
    @Override
    public void onProductClick(ProductSummary product, String productId, boolean isFavourite) {
        presenter.toggleFavourite(product, productId, isFavourite);
    }

    @Override
    public void onProductTracked(ProductSummary product, EventMarkers eventMarkers) {
        presenter.passProductToView(product, eventMarkers);
    }

    @Override
    public void hideProgress(String productId) {
        listController.hideProduct(productId);
    }

    @Override
    public void showProgress(String productId) {
        listController.pinProduct(productId);
    }

    @Override
    public void showError(String message) {
        UiUtils.showSnackbar(getView(), message);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.scheduleRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.cancelRefresh();
    }

    @Override
    public void refreshData() {
        listController.refreshInsertions();
    }
}
