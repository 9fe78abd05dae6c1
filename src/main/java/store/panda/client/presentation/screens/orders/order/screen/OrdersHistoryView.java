/*
 * View contract through which OrdersHistoryPresenter tells the activity to leave for the catalog.
 */
package store.panda.client.presentation.screens.orders.order.screen;

import store.panda.client.presentation.base.MvpView;

public interface OrdersHistoryView extends MvpView {

    void openCatalog();
}
