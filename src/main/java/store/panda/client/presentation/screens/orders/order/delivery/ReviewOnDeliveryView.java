/*
 * Callbacks the delivery presenter uses to lock the sheet and close it.
 */
package store.panda.client.presentation.screens.orders.order.delivery;

import store.panda.client.presentation.base.MvpView;

public interface ReviewOnDeliveryView extends MvpView {

    void showPendingState();

    void requestDismiss();

}
