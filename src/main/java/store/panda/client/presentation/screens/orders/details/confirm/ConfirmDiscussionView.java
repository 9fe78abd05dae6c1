/*
 * Callbacks the confirmation presenter uses to make its dialog vibrate and close.
 */
package store.panda.client.presentation.screens.orders.details.confirm;

import store.panda.client.presentation.base.MvpView;

public interface ConfirmDiscussionView extends MvpView {
    void vibrate();
    void requestDismiss();
}
