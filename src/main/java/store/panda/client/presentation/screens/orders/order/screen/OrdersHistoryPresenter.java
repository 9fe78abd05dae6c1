/*
 * Presenter for the history activity that forwards a catalog request to its view. It holds no
 * state, so detaching has nothing to release.
 */
package store.panda.client.presentation.screens.orders.order.screen;

import store.panda.client.presentation.base.BasePresenter;

public class OrdersHistoryPresenter extends BasePresenter<OrdersHistoryView> {

    public void openCatalog() {
        getView().openCatalog();
    }

    @Override
    protected void onDetach() {
        // empty
    }
}
