/*
 * Screen operations a cart presenter can call on the cart and checkout UI. They switch between
 * progress, data and error states and show the cart with or without delivery details. They also
 * show order, coupon, delivery and time errors and messages, and open pickers for delivery,
 * address and card. getCartItemCount is the only member that returns data to the caller.
 */
package store.panda.client.presentation.screens.cartandordering;

import java.util.Set;

import store.panda.client.data.model.CreditCard;
import store.panda.client.data.model.Checkout;
import store.panda.client.data.model.Shop;
import store.panda.client.form.ReviewDraft;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.screens.delivery.info.DeliveryInfo;
import store.panda.client.presentation.util.IntentWrapper;

public interface CartView extends MvpView {

    void navigateToCatalog();

    void showCartContent();

    void finishScreen();

    void onBackClick();

    int getCartItemCount();

    void setCartCount(int itemCount);

    void showProgressView();

    void showDataView();

    void showErrorView();

    void showTextError(String error);

    void showProgressDialog();

    void hideProgressDialog();

    void setRefreshEnabled(boolean enabled);

    void setContentEnabled(boolean enabled);

    /**
     * Takes the checkout with a changed flag and a set of alcohol category strings;
     * showCartWithDelivery takes the same three, and showCart takes the same data without the
     * flag.
     */
    void showCartUpdate(Checkout cart, boolean changed, Set<String> alcoholCategories);

    void showOrderSummary();

    void showPaymentScreen();

    void showOrderError(String message);

    void showCouponError(String message);

    void showDeliveryError(String message);

    void showDeliveryMessage(String message);

    void showPromoMessage(String message);

    void showCouponMessage(String message);

    void showWarningMessage(String message);

    void showCartWithDelivery(Checkout cart, boolean changed, Set<String> alcoholCategories);

    void showCart(Checkout cart, Set<String> alcoholCategories);

    void showNoCardsView();

    void showSelectedCard(CreditCard card);

    void showOrderButton(boolean enabled, String message);

    void showDeliverySelection();

    void hideDeliverySelection();

    void showDeliveryPicker();

    void showAddressList();

    void showCardList();


    /**
     * Unlike the other error methods, this takes a ReviewDraft rather than a message string.
     */
    void showDeliveryFailure(ReviewDraft review);

    void hideCartItems();

    void hideCartView();

    void showAddress(Shop address);

    void showCard(CreditCard card);

    void showDeliveryOption(DeliveryInfo deliveryInfo);

    void showCartAction(IntentWrapper intentWrapper);

    void showTimeError(String message);

    void showCartSummary();

}
