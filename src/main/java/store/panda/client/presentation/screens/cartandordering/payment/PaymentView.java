package store.panda.client.presentation.screens.cartandordering.payment;

import store.panda.client.presentation.base.MvpView;

/**
 * setPaymentFinishedState only sets a flag, which PaymentActivity saves across recreation.
 */
public interface PaymentView extends MvpView {

    void showClearCartProgressView();

    void hideWebView();

    void showSuccessView();

    void setPaymentFinishedState();

    void showErrorPaymentDialog();

    void loadUrl(String url);

}
