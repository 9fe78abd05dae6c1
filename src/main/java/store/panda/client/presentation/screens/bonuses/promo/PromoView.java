/*
 * Callbacks PromoPresenter uses to drive the promo screen: toggling progress, hiding the keyboard,
 * showing three dialogs and closing with success.
 */
package store.panda.client.presentation.screens.bonuses.promo;

import store.panda.client.presentation.base.MvpView;

public interface PromoView extends MvpView {

    void applyProgressState();

    void closeScreenWithSuccess();

    void disableProgressState();

    void hideKeyboard();

    void showEmptyPromoCodeMessage();

    void showError(String message);

    void showPromoInfo(String message);
}
