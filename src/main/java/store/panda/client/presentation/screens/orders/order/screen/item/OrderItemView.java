/*
 * Declares the display operations a presenter can call on the order screen. These cover rendering
 * order details, purchase lists and delivery timing, switching between loading, retry, empty and
 * error states, and showing dialogs and messages. The interface fixes no call order, so each
 * implementation must cope with these calls arriving in any sequence.
 */
package store.panda.client.presentation.screens.orders.order.screen.item;

import java.util.Date;
import java.util.List;

import store.panda.client.data.model.Address;
import store.panda.client.data.model.Order;
import store.panda.client.data.model.Purchase;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.screens.orders.order.decline.DeclineData;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper;
import store.panda.client.paging.PagingResult;

public interface OrderItemView extends MvpView {

    void showTitle(String text);

    void showDeliveryDate(long timer, String comment, Date deliveryDate);

    void showStatusDetails(String text, int icon, boolean showMap);

    void showCancelInfo(Purchase purchase, String id);

    void showDeclineReasons(DeclineData declineData);

    void showTimer(String label, long millis);

    void notifyDataChanged();

    void clearOrderList();

    void showEmptyState();

    /**
     * The key lets loading be shown or hidden for one status entry rather than for the whole
     * screen.
     */
    void setStatusLoading(String statusKey, boolean loading);

    void showConfirmDialog(String title, String message);

    void showErrorDialog(String title, String message);

    void applyPagingResult(PagingResult pagingResult);

    void hideOrderPopups();

    /**
     * The type argument must be exactly PurchaseItem, so a list typed to a subclass of
     * PurchaseItem is not accepted here.
     */
    void showPurchaseItems(List<PurchaseWrapper<PurchaseItem>> orders);

    /**
     * The wildcard accepts wrappers of any PurchaseItem subtype, which showPurchaseItems rejects.
     */
    void showHistoryPurchases(List<PurchaseWrapper<? extends PurchaseItem>> historyPurchases);

    void showOrderInfo(Address address);

    void showOrderDetails(Order order);

    void showEmptyOrders();

    void resetPagination();

    void showErrorView();

    void hideRetryView();

    void showRetryView();

    void showProgressView();

    void hideLoading();

    void hideEmptyView();

    void showMessage(String message);

    void showOrderMessage(String message);

    void showCancelledOrders();

    void hideRetryButton();

    void hideBlockingProgress();
}
