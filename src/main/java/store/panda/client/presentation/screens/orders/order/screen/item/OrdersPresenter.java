/*
 * Drives the orders list: fetches pages of purchases for one OrderStatus, 50 per request, and
 * shows them through OrderItemView, optionally preceded by header blocks. For ACTIVE it first
 * loads user settings to build a count header; every tab may also get an info block from the
 * history builder. Row actions such as cancelling, marking delivered, reviewing, changing address
 * and contacting support are handled here and reported back through the view. loadSubscription
 * holds the current list fetch and timerSubscription the one-second tick; the view must be
 * attached before loadPurchases and loadList run.
 */
package store.panda.client.presentation.screens.orders.order.screen.item;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.mapper.PurchaseItemMapper;
import store.panda.client.mapper.PurchasesMapper;
import store.panda.client.repository.OrderHistoryBuilder;
import store.panda.client.repository.OrderRequests;
import store.panda.client.repository.UserProfileRepository;
import store.panda.client.data.model.Address;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.model.ErrorResponse;
import store.panda.client.data.model.InfoBlock;
import store.panda.client.data.model.ItemCount;
import store.panda.client.data.model.Order;
import store.panda.client.data.model.OrderDetails;
import store.panda.client.data.model.Purchase;
import store.panda.client.data.model.PurchasePagingResult;
import store.panda.client.data.model.promo.DataWrapper;
import store.panda.client.data.remote.misc.PlaceholderResponse;
import store.panda.client.data.remote.params.OrderHistoryParams;
import store.panda.client.data.remote.params.RefundPostParams;
import store.panda.client.paging.PagingRequest;
import store.panda.client.paging.PagingResult;
import store.panda.client.orders.purchase.item.PurchaseStatusItem;
import store.panda.client.presentation.screens.orders.order.pager.OrderStatus;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.screens.orders.order.decline.DeclineData;
import store.panda.client.presentation.screens.orders.order.decline.DeclineTargetSubject;
import store.panda.client.presentation.screens.orders.order.screen.RefreshSubject;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.StatusEventHub;
import store.panda.client.presentation.util.SubscriptionUtils;

public class OrdersPresenter extends BasePresenter<OrderItemView> {
    /**
     * Holds the most recent list fetch; loadList cancels it before starting over, and onDetach
     * cancels it too.
     */
    private Subscription loadSubscription;
    private final PurchasesMapper pagingCache;
    private final OrderRequests purchasesRepository;
    private final OrderItemSignal protectionManager;
    private final DeclineTargetSubject declineEvents;
    private final RefreshSubject ordersNavigator;
    private final StatusEventHub purchaseStatusHelper;
    private final PurchaseItemMapper purchaseMapper;
    private final UserProfileRepository ordersDataSource;
    private final OrderHistoryBuilder addressStore;
    /**
     * Set by startTimer on each resume and cancelled by stopTimer on pause.
     */
    private Subscription timerSubscription;

    public OrdersPresenter(OrderRequests purchasesRepository, UserProfileRepository ordersDataSource, StatusEventHub purchaseStatusHelper, PurchaseItemMapper purchaseMapper, OrderHistoryBuilder addressStore, RefreshSubject ordersNavigator, OrderItemSignal protectionManager, PurchasesMapper pagingCache, DeclineTargetSubject declineEvents) {
        this.purchasesRepository = purchasesRepository;
        this.ordersDataSource = ordersDataSource;
        this.purchaseStatusHelper = purchaseStatusHelper;
        this.purchaseMapper = purchaseMapper;
        this.addressStore = addressStore;
        this.ordersNavigator = ordersNavigator;
        this.protectionManager = protectionManager;
        this.pagingCache = pagingCache;
        this.declineEvents = declineEvents;
    }

    public void selectType(OrderStatus type) {
        this.addressStore.onOrderHistoryTypeSelected(type);
        // The view resets its purchase info before the refresh signal is emitted to other
        // listeners.
        getView().hideLoading();
        this.ordersNavigator.emitRefresh();
    }

    public void openDetails(String id) {
        checkAttached();
        getView().showMessage(id);
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(this.loadSubscription);
    }

    public void refreshProtection() {
        this.protectionManager.emit();
    }

    public void openProtectionInfo() {
        getView().showEmptyOrders();
    }

    public void stopTimer() {
        SubscriptionUtils.unsubscribeIfActive(this.timerSubscription);
    }

    /**
     * onBackpressureDrop discards ticks that arrive while the main thread is still busy with the
     * last one, and errors are only logged.
     */
    public void startTimer() {
        // Ticks every second to drop items whose edit window has expired
        this.timerSubscription = Observable.interval(1L, TimeUnit.SECONDS).onBackpressureDrop().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> getView().clearOrderList(), timber.log.Timber::e);
    }

    public void openProlongation() {
        getView().resetPagination();
    }

    public void markDelivered(String id) {
        // The row is put into its pending state first; passing true makes a failure clear that
        // state again.
        getView().setStatusLoading(id, true);
        markOrderDelivered(id, true);
    }

    public void loadPurchases(OrderStatus type) {
        // Wires the adapter and recycler in the view before any event can reach them.
        getView().showCancelledOrders();
        // The event hub is shared: only events whose text equals this tab's type string get
        // through; a DetailedEvent opens the review screen and a MessageEvent marks its payload
        // order delivered without a row spinner.
        subscribe(this.purchaseStatusHelper.getEvents().filter(event -> type.toString().equals(event.getText())), event -> {
            if (event instanceof StatusEventHub.DetailedEvent) {
                StatusEventHub.DetailedEvent addressEvent = (StatusEventHub.DetailedEvent) event;
                getView().showStatusDetails(addressEvent.getLabel(), addressEvent.getCount(), addressEvent.isEnabled());
            } else if (event instanceof StatusEventHub.MessageEvent) {
                markOrderDelivered(((StatusEventHub.MessageEvent) event).getPayload(), false);
            }
        });
        // Any protection signal, from refreshProtection, markOrderDelivered or onAddressChanged,
        // makes the view reload the list.
        subscribe(this.protectionManager.asObservable(), ignored -> getView().hideEmptyView());
        // Decline requests for this tab's screen, as named by getTargetScreen, go straight to
        // cancelOrder.
        subscribe(this.declineEvents.getTargetObservable().filter(data -> type.toString().equals(data.getTargetScreen())), data -> cancelOrder(data, type));
    }

    /**
     * Schedules the order details to be loaded for the given order id.
     * @param id the order for which data is needed.
     */
    public void loadOrder(final String id) {
        subscribe(this.purchasesRepository.getOrderById(id), new rx.Subscriber<Order>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Order response) {
                OrdersPresenter.this.getView().showOrderDetails(response);
            }

            @Override
            public void onError(Throwable e2) {
                OrdersPresenter.this.getView().showErrorDialog(id, ApiErrorParser.parseError(e2).getError());
            }
        });
    }

    public void changeStatus(OrderStatus type) {
        selectType(type);
        // After the type change, also opens the sheet listing statuses.
        getView().notifyDataChanged();
    }

    public void loadList(final RecyclerView view, final OrderStatus status) {
        // Cancels any fetch still running, resets the adapter and shows the progress page before
        // choosing how to load.
        checkAttached();
        SubscriptionUtils.unsubscribeIfActive(this.loadSubscription);
        getView().hideOrderPopups();
        getView().showProgressView();
        if (status == OrderStatus.PROTECTION_PROLONGATION) {
            // The prolongation tab has no count header, so merging starts with a null response.
            mergeResults(null, view, status);
        } else if (status == OrderStatus.ACTIVE) {
            this.loadSubscription = this.ordersDataSource.getUserSettings().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).map(this.purchaseMapper::map)
                    .subscribe(new rx.Subscriber<PurchaseWrapper<ItemCount>>() {
                @Override
                public void onError(Throwable error) {
                    timber.log.Timber.e(error);
                    // If user settings fail to load, the error page shows and no purchases are
                    // fetched.
                    OrdersPresenter.this.getView().showErrorView();
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(PurchaseWrapper<ItemCount> response) {
                    OrdersPresenter.this.mergeResults(response, view, status);
                }
            });
        } else {
            resetAndLoad(status, false);
        }
    }

    /**
     * Example: ACTIVE with a count of 3 and no info block gives a one-entry header list and a
     * fetch with tracked true; a count of 0 is left out, and when both parts are missing the
     * view's headers are not touched.
     */
    private void mergeResults(PurchaseWrapper<ItemCount> response, RecyclerView view, OrderStatus status) {
        List<PurchaseWrapper<? extends PurchaseItem>> history = new ArrayList<>();
        InfoBlock infoItem = this.addressStore.createOrderHistoryItem(status);
        if (response != null && response.getContent() != null && response.getContent().getCount() > 0) {
            history.add(response);
        }
        boolean infoItemVisible = infoItem != null;
        if (infoItemVisible) {
            history.add(new PurchaseWrapper<>(2, infoItem));
        }
        if (!history.isEmpty()) {
            getView().showHistoryPurchases(history);
        }
        resetAndLoad(status, !infoItemVisible);
    }

    /**
     * Always starts from a new PagingRequest, so the list is fetched from its first page.
     */
    private void resetAndLoad(OrderStatus orderStatus, boolean tracked) {
        getView().hideOrderPopups();
        fetchPage(orderStatus, tracked, new PagingRequest());
    }

    public void loadNextPage(OrderStatus type, PagingRequest request) {
        // Later pages never emit the refresh signal, since tracked is false here.
        fetchPage(type, false, request);
    }

    private void fetchPage(OrderStatus type, boolean tracked, PagingRequest request) {
        // The mapping to PurchasePagingResult runs on the main thread because map follows
        // observeOn; the mapper is told whether this is the prolongation tab.
        this.loadSubscription = this.purchasesRepository.placeOrder(new OrderHistoryParams().limit(50).status(type).offset(request.getOffset()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(response -> this.pagingCache.mapPurchases(new DataWrapper<>(response, type == OrderStatus.PROTECTION_PROLONGATION,
                        type.toString())))
                .subscribe(new rx.Subscriber<PurchasePagingResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(PurchasePagingResult response) {
                List<PurchaseWrapper<PurchaseItem>> purchases = response.getPurchases();
                OrdersPresenter.this.getView().showPurchaseItems(purchases);
                // The refresh signal fires only for a non-empty first page fetched with tracked
                // true, that is, when no info block was shown.
                if (!purchases.isEmpty() && tracked) {
                    OrdersPresenter.this.ordersNavigator.emitRefresh();
                }
                OrdersPresenter.this.getView().applyPagingResult(new PagingResult(response.getOffset(), response.getTotal()));
            }

            @Override
            public void onError(Throwable e2) {
                timber.log.Timber.e(e2);
                OrdersPresenter.this.getView().showErrorView();
            }
        });
    }

    public void onDeclineRequested(Purchase item, String manageOrderMessage) {
        // Only a purchase with exactly one order gets a direct confirmation; a null or any other
        // number of orders opens the decline sheet.
        if (item.getOrders() == null || item.getOrders().size() != 1) {
            getView().showCancelInfo(item, manageOrderMessage);
            return;
        }
        List<Long> targetOrders = new ArrayList<>();
        targetOrders.add(Long.valueOf(item.getOrders().get(0).getId()));
        getView().showDeclineReasons(new DeclineData(new RefundPostParams(targetOrders), manageOrderMessage, item.getId(), true));
    }

    public void handleConfirmAction(PurchaseStatusItem item, String type) {
        // Collapsible items confirm through a bottom sheet given the item title and tab type;
        // others through an alert dialog that marks the order delivered.
        if (item.getCollapsible()) {
            getView().showConfirmDialog(item.getTitle(), type);
        } else {
            getView().showOrderMessage(item.getTitle());
        }
    }

    public void cancelOrder(final DeclineData data, final OrderStatus status) {
        getView().showRetryView();
        // declinePurchase selects cancelling the whole purchase or updating the listed orders; the
        // response passes through a two-second delay before the handlers below run.
        subscribe((data.getDeclinePurchase() ? this.purchasesRepository.cancelOrder(data.getPurchaseId()) : this.purchasesRepository.updateOrder(data.getTargetOrders())).delay(2L, TimeUnit.SECONDS), new rx.Subscriber<PlaceholderResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(PlaceholderResponse response) {
                OrdersPresenter.this.getView().hideBlockingProgress();
                OrdersPresenter.this.getView().hideRetryButton();
                OrdersPresenter.this.getView().showProgressView();
                OrdersPresenter.this.resetAndLoad(status, false);
            }

            @Override
            public void onError(Throwable e2) {
                OrdersPresenter.this.getView().hideBlockingProgress();
                ApiResponse response = ApiErrorParser.parseError(e2);
                // An ErrorResponse leads to the support dialog with its error text and a reload;
                // any other error only shows the generic cancel error dialog.
                if (response instanceof ErrorResponse) {
                    OrdersPresenter.this.getView().showTimer(response.getError(), data.getPurchaseId());
                    OrdersPresenter.this.getView().showProgressView();
                    OrdersPresenter.this.resetAndLoad(status, false);
                    return;
                }
                OrdersPresenter.this.getView().showEmptyState();
            }
        });
    }

    public void contactSupport(String id, long purchaseId) {
        // The purchase id is recorded as an analytics attribute before the chat opens.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_SUPPORT, new Parameter("purchaseId", String.valueOf(purchaseId)));
        getView().showTitle(id);
    }

    public void onAddressChangeOpen(long purchaseId, String orderId, Date deliveryDate) {
        getView().showDeliveryDate(purchaseId, orderId, deliveryDate);
    }

    public void onAddressChanged(Address address) {
        getView().showOrderInfo(address);
        // The protection signal reloads the list so the new address appears.
        this.protectionManager.emit();
    }

    /**
     * inSpinner is true when the call starts from the confirmation dialog, whose row shows a
     * pending state, and false when it comes from a hub event.
     */
    private void markOrderDelivered(final String id, final boolean inSpinner) {
        subscribe(this.purchasesRepository.markDelivered(id), new rx.Subscriber<OrderDetails>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(OrderDetails details) {
                // Only the hub path notifies the hub; both paths then fire the protection signal,
                // which reloads the list.
                if (!inSpinner) {
                    OrdersPresenter.this.purchaseStatusHelper.notifyVisible();
                }
                OrdersPresenter.this.refreshProtection();
            }

            @Override
            public void onError(Throwable e2) {
                // The dialog path clears the row's pending state while the hub path notifies the
                // hub; both then show the failure snackbar.
                if (inSpinner) {
                    OrdersPresenter.this.getView().setStatusLoading(id, false);
                } else {
                    OrdersPresenter.this.purchaseStatusHelper.notifyVisible();
                }
                OrdersPresenter.this.getView().hideRetryView();
            }
        });
    }
}
