/*
 * Screen states and navigation that OrdersHistoryItemsPresenter drives on the order history
 * fragment.
 */
package store.panda.client.presentation.screens.orders.order.screen.container;

import store.panda.client.presentation.base.MvpView;

public interface OrdersHistoryItemsView extends MvpView {

    void showStatusFilter();

    void showOrders();

    void setMenuVisibility(boolean show);

    void showEmptyState();

    void showErrorState();

    /**
     * Shown at the start of each orders load, before the presenter's result arrives.
     */
    void showProgressState();

    void navigateToCatalog();
}
