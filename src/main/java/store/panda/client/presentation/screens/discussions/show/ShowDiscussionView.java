/*
 * The presenter first calls showLoading, then either showDiscussion or showError.
 */
package store.panda.client.presentation.screens.discussions.show;

import store.panda.client.data.model.Discussion;
import store.panda.client.presentation.base.MvpView;

/**
 * The dispute screen; every call comes from ShowDiscussionPresenter.
 */
public interface ShowDiscussionView extends MvpView {

    void showLoading();

    void showError();

    void showDiscussion(Discussion discussion);

    /**
     * Leaves the screen for the seller chat of that order.
     */
    void openMerchantChat(String orderId);
}
