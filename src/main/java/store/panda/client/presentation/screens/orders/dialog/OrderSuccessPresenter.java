package store.panda.client.presentation.screens.orders.dialog;

import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView;

/**
 * The sheet shown once an order has been placed: it only closes.
 */
public class OrderSuccessPresenter extends BasePresenter<DismissibleView> {

    public void close() {
        getView().requestDismiss();
    }
}
