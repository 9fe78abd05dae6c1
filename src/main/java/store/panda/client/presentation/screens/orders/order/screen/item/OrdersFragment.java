/*
 * Shows one tab of the orders list, for the OrderStatus passed in its arguments, and carries out
 * the OrderItemView callbacks that OrdersPresenter drives: switching a ViewFlipper between
 * progress, list and error pages, showing dialogs and bottom sheets, and starting other screens.
 * Setup runs in order: onCreateView inflates the layout, onViewCreated binds views and reads
 * orderType, then onActivityCreated injects, attaches the presenter and starts loading. The
 * presenter's loadPurchases calls back into showCancelledOrders to wire the adapter before
 * loadList fetches the first page. Taps on rows reach the presenter through
 * PurchaseActionListener. onResume and onPause start and stop the presenter's one-second timer.
 */
package store.panda.client.presentation.screens.orders.order.screen.item;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Date;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.Address;
import store.panda.client.data.model.Order;
import store.panda.client.data.model.Purchase;
import store.panda.client.paging.PagingResult;
import store.panda.client.orders.purchase.item.PurchaseStatusItem;
import store.panda.client.presentation.screens.orders.order.pager.OrderStatus;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.delegates.binder.OrderItemListener;
import store.panda.client.presentation.screens.addresses.changeaddress.ChangePurchaseAddressActivity;
import store.panda.client.presentation.screens.chat.ChatActivity;
import store.panda.client.presentation.screens.orders.details.screen.OrderDetailsActivity;
import store.panda.client.presentation.screens.orders.order.decline.DeclineData;
import store.panda.client.presentation.screens.orders.order.decline.DeclineOrderBottomSheetFragment;
import store.panda.client.presentation.screens.orders.order.delivery.ConfirmReviewOnDeliveryBottomSheetFragment;
import store.panda.client.presentation.screens.orders.order.statuses.OrderStatusListBottomSheetFragment;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseAdapter;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper;
import store.panda.client.presentation.screens.orders.protection.OrdersWithAvailableProtectionProlongationActivity;
import store.panda.client.presentation.screens.orders.protection.ProtectionInfoBottomSheetFragment;
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewActivity;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;

public class OrdersFragment extends Fragment implements OrderItemView {

    // Request codes for the screens opened from the order list
    private static final int INTENT_REVIEW = 321;
    private static final int INTENT_PROLONGATED_PROTECTION = 322;
    private static final int INTENT_CHANGE_ADDRESS = 323;

    /**
     * Root of the layout, filled by OrdersFragment_ViewBinding; snackbars from several callbacks
     * anchor here.
     */
    View viewRoot;

    /**
     * Page 0 is progress (showProgressView), page 1 the list (showPurchaseItems) and page 2 the
     * error page with the retry button (showErrorView).
     */
    ViewFlipper viewFlipperOrders;

    EmptyRecyclerView recyclerViewOrders;

    /**
     * Set as the recycler's empty view in showCancelledOrders; its texts depend on the tab type,
     * see applyEmptyState.
     */
    EmptyView viewEmptyOrders;

    SwipeRefreshLayout swipeRefresh;

    Button buttonRetry;

    /**
     * Not assigned anywhere in this class, so the inject call in onActivityCreated must fill it,
     * and the adapter, before either is used.
     */
    OrdersPresenter presenter;

    PurchaseAdapter adapter;

    /**
     * Read from the "type" argument in onViewCreated; null before that, and later callbacks such
     * as showCancelledOrders rely on it.
     */
    private OrderStatus orderType;
    private Unbinder unbinder;
    /**
     * Created fresh by each showRetryView call; hideBlockingProgress dismisses it, and
     * onDestroyView calls that too so it does not outlive the view.
     */
    private ProgressDialog progressDialog;

    /**
     * The tab type is stored under the "type" key that onViewCreated reads back; as a Serializable
     * in the arguments Bundle it is kept when the fragment is re-created.
     */
    public static OrdersFragment newInstance(OrderStatus type) {
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showErrorView() {
        // The same guard appears for pages 0 and 1, so repeated calls leave the flipper on the
        // page it already shows.
        if (viewFlipperOrders.getDisplayedChild() != 2) {
            viewFlipperOrders.setDisplayedChild(2);
        }
    }

    @Override
    public void showEmptyState() {
        // Non-cancelable dialog with the cancel error text; the presenter shows it when a cancel
        // request fails with something other than an ErrorResponse, and no reload follows.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setMessage(R.string.order_cancel_error);
        dialogBuilder.setPositiveButton(R.string.dialog_action_okay, null);
        dialogBuilder.setCancelable(false);
        dialogBuilder.create().show();
    }

    @Override
    public void hideRetryView() {
        // Snackbar reporting that marking an order delivered failed; shown for both the dialog
        // path and the status-event path in the presenter.
        UiUtils.showSnackbar(viewRoot, getString(R.string.confirm_delivered_error));
    }

    @Override
    public void hideLoading() {
        // Reached from presenter.selectType, after the chosen type has been handed to the history
        // builder.
        adapter.removePurchaseInfo();
    }

    @Override
    public void hideBlockingProgress() {
        // The dialog may never have been created, for example when onDestroyView runs before any
        // cancel, hence the null check.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showRetryView() {
        // Blocking dialog shown while a cancel request runs; the presenter hides it in both
        // success and error handlers.
        progressDialog = DialogUtils.createProgressDialog(getContext(), R.string.orders_cancel_pending);
        progressDialog.show();
    }

    @Override
    public void hideRetryButton() {
        // Uses getView() rather than viewRoot; it runs after a cancel succeeds, just before the
        // list is reloaded.
        UiUtils.showSnackbar(getView(), getString(R.string.orders_cancel_success));
    }

    @Override
    public void notifyDataChanged() {
        // Follows selectType in presenter.changeStatus, opening the sheet with the list of
        // statuses.
        OrderStatusListBottomSheetFragment.newInstance().show(getChildFragmentManager(), "OrderStatusListBottomSheetFragment");
    }

    @Override
    public void showMessage(String id) {
        startActivity(OrderDetailsActivity.createStartIntent(getContext(), id));
    }

    @Override
    public void showEmptyOrders() {
        ProtectionInfoBottomSheetFragment.newInstance().show(getChildFragmentManager(), "ProtectionInfoBottomSheetFragment");
    }

    @Override
    public void applyPagingResult(PagingResult pagingResult) {
        // Hands the offset and total of the page just fetched to the adapter, which uses them to
        // decide when to request the next page.
        adapter.updateFromResult(pagingResult);
    }

    @Override
    public void hideOrderPopups() {
        // The presenter calls this before every list fetch, so a refresh or reload starts from a
        // reset adapter.
        adapter.reload();
    }

    @Override
    public void showConfirmDialog(String id, String message) {
        ConfirmReviewOnDeliveryBottomSheetFragment.newInstance(id, message)
                .show(getChildFragmentManager(), "ConfirmReviewOnDeliveryBottomSheetFragment");
    }

    @Override
    public void showTitle(String id) {
        startActivity(ChatActivity.createIntent(getContext(), id));
    }

    @Override
    public void showErrorDialog(String id, String errorMessage) {
        // Used when loading a single order fails: the row is refreshed from the adapter's own
        // data, then the parsed error text is shown.
        adapter.refreshOrder(id);
        UiUtils.showSnackbar(viewRoot, errorMessage);
    }

    @Override
    public void clearOrderList() {
        // Called on every one-second tick of the presenter timer while the fragment is resumed.
        adapter.removeExpiredEditItems();
    }

    @Override
    public void showCancelledOrders() {
        // Wired once, from presenter.loadPurchases; the paging listener hands the adapter's paging
        // request to loadNextPage together with this tab's type.
        adapter.setOrderListeners(orderType, new PurchaseActionListener());
        adapter.setPagingListener(offset -> presenter.loadNextPage(orderType, offset));
        recyclerViewOrders.setAdapter(adapter);
        recyclerViewOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewOrders.setEmptyView(viewEmptyOrders);
        ((SimpleItemAnimator) recyclerViewOrders.getItemAnimator()).setSupportsChangeAnimations(false);
        applyEmptyState(orderType);
    }

    @Override
    public void showHistoryPurchases(List<PurchaseWrapper<? extends PurchaseItem>> history) {
        // Receives the header entries built by presenter.mergeResults: an optional count block and
        // an optional info block.
        adapter.setHeaders(history);
    }

    @Override
    public void resetPagination() {
        // An OK result from this screen goes through onActivityResult to
        // presenter.refreshProtection, which reloads the list.
        startActivityForResult(OrdersWithAvailableProtectionProlongationActivity.Companion.createIntent(getContext()), INTENT_PROLONGATED_PROTECTION);
    }

    @Override
    public void hideEmptyView() {
        // Triggered whenever the presenter's protection signal fires, so a change elsewhere
        // reloads this tab from the first page.
        adapter.reload();
        presenter.loadList(recyclerViewOrders, orderType);
    }

    @Override
    public void showOrderMessage(String id) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(R.string.order_delivered_alert_confirmation_title);
        dialogBuilder.setMessage(R.string.order_delivered_alert_confirmation_desc);
        // Only the confirm button acts, by asking the presenter to mark this order delivered; both
        // button labels are upper-cased.
        dialogBuilder.setPositiveButton(getString(R.string.common_action_confirm).toUpperCase(), (dialog, which) -> presenter.markDelivered(id));
        dialogBuilder.setNegativeButton(getString(R.string.common_action_cancel_verb).toUpperCase(), null);
        dialogBuilder.create().show();
    }

    @Override
    public void showPurchaseItems(List<PurchaseWrapper<PurchaseItem>> purchaseItems) {
        // Switches to the list page before the new purchases are set, so the first page replaces
        // the progress view.
        if (viewFlipperOrders.getDisplayedChild() != 1) {
            viewFlipperOrders.setDisplayedChild(1);
        }
        adapter.setPurchases(purchaseItems);
    }

    @Override
    public void showDeliveryDate(long purchaseId, String orderId, Date date) {
        // The purchase id is passed on as a string; an OK result carries the new address back
        // under "extra_address".
        Intent intent = ChangePurchaseAddressActivity.createStartIntent(getContext(), String.valueOf(purchaseId), orderId, date);
        startActivityForResult(intent, INTENT_CHANGE_ADDRESS);
    }

    @Override
    public void showOrderInfo(Address address) {
        // Example: the message reads as the formatted name, a comma and a space, then the
        // formatted address.
        String addressInfo = String.format("%s, %s",
                UiUtils.formatName(address), UiUtils.formatAddress(getContext(), address));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(R.string.orders_change_address_success_title);
        dialogBuilder.setMessage(addressInfo);
        dialogBuilder.setPositiveButton(R.string.dialog_action_okay, null);
        dialogBuilder.setCancelable(true);
        dialogBuilder.show();
    }

    @Override
    public void showOrderDetails(Order order) {
        adapter.updateOrder(order);
    }

    @Override
    public void showDeclineReasons(DeclineData data) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setMessage(R.string.order_cancel_confirmation);
        // Confirmation step before the presenter cancels; the cancel uses this tab's type so the
        // same tab reloads afterwards.
        dialogBuilder.setPositiveButton(R.string.common_action_yes, (dialog, which) -> presenter.cancelOrder(data, orderType));
        dialogBuilder.setNegativeButton(R.string.common_no, null);
        dialogBuilder.create().show();
    }

    @Override
    public void showCancelInfo(Purchase purchase, String orderId) {
        // Shown when a purchase does not hold exactly one order, instead of the direct
        // confirmation dialog.
        DeclineOrderBottomSheetFragment.newInstance(purchase, orderId)
                .show(getChildFragmentManager(), "DeclineOrderBottomSheetFragment");
    }

    @Override
    public void showStatusDetails(String label, int count, boolean enabled) {
        Context context = getContext();
        // The event's count becomes the review score and its label the order id; the enabled flag
        // is passed to the review screen as given.
        ReviewEntity.ReviewEntityBuilder entityBuilder = new ReviewEntity.ReviewEntityBuilder();
        entityBuilder.withScore(count);
        entityBuilder.withOrderId(label);
        Intent intent = CreateReviewActivity.createStartIntent(context, entityBuilder.build(), enabled, false);
        startActivityForResult(intent, INTENT_REVIEW);
    }

    @Override
    public void setStatusLoading(String id, boolean isLoading) {
        adapter.setOrderPendingState(id, isLoading);
    }

    @Override
    public void showTimer(String id, long purchaseId) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setMessage(R.string.orders_cancel_error_support);
        dialogBuilder.setPositiveButton(R.string.dialog_action_okay, null);
        // The support button leads to presenter.contactSupport, which records an analytics event
        // and then opens the chat for the id shown in the dialog.
        dialogBuilder.setNegativeButton(R.string.dialog_action_write_to_support, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OrdersFragment.this.presenter.contactSupport(id, purchaseId);
            }
        });
        dialogBuilder.setCancelable(false);
        dialogBuilder.create().show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);
        presenter.attachView(this);
        // loadPurchases must precede loadList: it wires the adapter and recycler, which loadList
        // then fills.
        presenter.loadPurchases(orderType);
        presenter.loadList(recyclerViewOrders, orderType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_orders, container, false);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the adapter releases its row views while
        // recyclerViewOrders is still bound; unbind then nulls the view fields, and a second
        // unbind on the same binder would throw.
        presenter.detachView();
        hideBlockingProgress();
        adapter.unbindOrderViews(recyclerViewOrders);
        unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the per-second expiry ticks while the fragment is not visible; onResume starts a
        // new subscription.
        presenter.stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startTimer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since swipeRefresh and buttonRetry are used on the next lines.
        unbinder = ButterKnife.bind(this, view);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
        orderType = (OrderStatus) getArguments().getSerializable("type");
        swipeRefresh.setOnRefreshListener(() -> {
            // The pull indicator is dropped at once; loading progress is shown by the flipper's
            // progress page that loadList switches to.
            swipeRefresh.setRefreshing(false);
            presenter.loadList(recyclerViewOrders, orderType);
        });
        // Retry sits on the error page and restarts the full load for this tab.
        buttonRetry.setOnClickListener(v -> presenter.loadList(recyclerViewOrders, orderType));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A finished review and a protection prolongation both refresh the list the same way,
            // and only on RESULT_OK.
            case INTENT_REVIEW:
            case INTENT_PROLONGATED_PROTECTION:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.refreshProtection();
                }
                break;
            case INTENT_CHANGE_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    // The changed address comes back as a Parcelable extra; the presenter shows it
                    // and then reloads the list.
                    Address address = data.getParcelableExtra("extra_address");
                    presenter.onAddressChanged(address);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Statuses other than the three listed, such as PROTECTION_PROLONGATION, leave the empty
     * view's texts as they are.
     */
    private void applyEmptyState(OrderStatus type) {
        switch (type) {
            case ACTIVE:
                viewEmptyOrders.setEmptyMessage(R.string.orders_active_orders_empty_state_subtitle);
                viewEmptyOrders.setEmptyTitle(R.string.orders_active_orders_empty_state_title);
                break;
            case COMPLETED:
                viewEmptyOrders.setEmptyMessage(R.string.orders_completed_orders_empty_state_subtitle);
                viewEmptyOrders.setEmptyTitle(R.string.orders_completed_orders_empty_state_title);
                break;
            case CANCELLED:
                viewEmptyOrders.setEmptyMessage(R.string.orders_cancelled_orders_empty_state_subtitle);
                viewEmptyOrders.setEmptyTitle(R.string.orders_cancelled_orders_empty_state_title);
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgressView() {
        if (viewFlipperOrders.getDisplayedChild() != 0) {
            viewFlipperOrders.setDisplayedChild(0);
        }
    }

    /**
     * Adapter row callbacks translated into presenter calls, adding this tab's orderType where the
     * presenter needs it.
     */
    private class PurchaseActionListener implements OrderItemListener {

        @Override
        public void onProductSelected(Purchase purchase, String producId) {
            // The presenter decides from the purchase's order count whether to show a direct
            // confirmation or the decline sheet.
            presenter.onDeclineRequested(purchase, producId);
        }

        @Override
        public void onOrderClick(String orderId) {
            presenter.openDetails(orderId);
        }

        @Override
        public void onAccept() {
            // Same as onCancel, then also opens the status list sheet.
            presenter.changeStatus(orderType);
        }

        @Override
        public void onCancel() {
            presenter.selectType(orderType);
        }

        @Override
        public void onOptionSelected(PurchaseStatusItem item) {
            // The tab type is passed as its toString value, which the confirmation sheet receives
            // with the item title.
            presenter.handleConfirmAction(item, orderType.toString());
        }

        @Override
        public void onClose() {
            presenter.openProlongation();
        }

        @Override
        public void onSelectionCancelled() {
            presenter.openProtectionInfo();
        }

        @Override
        public void onOrderSelected(String item) {
            presenter.loadOrder(item);
        }

        @Override
        public void onItemUpdated(long painId, String orderId, Date date) {
            // Opens the address change screen for that purchase, order and delivery date.
            presenter.onAddressChangeOpen(painId, orderId, date);
        }
    }
}
