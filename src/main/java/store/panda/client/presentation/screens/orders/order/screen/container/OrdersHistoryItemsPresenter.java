/*
 * Presenter for the order history fragment. It checks whether any order exists, manages the info
 * menu's visibility and passes user actions back to the view. It runs a one-item query for all
 * statuses and turns the result into the progress, orders, empty or error state. Menu visibility
 * comes from RefreshSubject's observable, and status selections are forwarded to the analytics
 * tracker. A view must be attached before these methods run, because each one calls getView.
 */
package store.panda.client.presentation.screens.orders.order.screen.container;

import java.util.List;

import rx.Subscriber;

import store.panda.client.data.model.Purchase;
import store.panda.client.data.remote.params.OrderHistoryParams;
import store.panda.client.analytics.appsflyer.AnalyticsTracker;
import store.panda.client.repository.OrderRequests;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.screens.orders.order.screen.RefreshSubject;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.screens.orders.order.pager.OrderStatus;

public class OrdersHistoryItemsPresenter extends BasePresenter<OrdersHistoryItemsView> {

    /**
     * The repository used for the one-item orders probe.
     */
    private final OrderRequests ordersRepository;
    /**
     * Source of the booleans that show or hide the info menu item.
     */
    private final RefreshSubject menuUseCase;
    private final AnalyticsTracker analytics;

    public OrdersHistoryItemsPresenter(OrderRequests ordersRepository, RefreshSubject menuUseCase, AnalyticsTracker analytics) {
        this.ordersRepository = ordersRepository;
        this.menuUseCase = menuUseCase;
        this.analytics = analytics;
    }

    public void trackStatusSelected(OrderStatus status) {
        // Passes the status's value to the tracker each time a status page becomes selected,
        // including the first page shown.
        analytics.flushPending(status.getValue());
    }

    public void loadMenuVisibility() {
        // The receiver in getView()::setMenuVisibility is evaluated now, so this subscription
        // keeps calling the view that was attached at this moment.
        subscribe(menuUseCase.getRefreshObservable(),
                getView()::setMenuVisibility);
    }

    public void loadOrders() {
        // Checked before getView is used, so calling this without an attached view fails at this
        // point.
        checkAttached();

        getView().showProgressState();

        // load a single order to check whether there are any orders
        subscribe(ordersRepository.getPurchases2(new OrderHistoryParams()
                                .limit(1)
                                .status(OrderStatus.ALL)
                                .offset(0)),
                new Subscriber<List<Purchase>>() {
                    @Override public void onNext(List<Purchase> purchases) {
                        // A non-empty list sets up the tabs. An empty list shows the empty view
                        // with its catalog button.
                        if (!purchases.isEmpty()) {
                            getView().showOrders();
                        } else {
                            getView().showEmptyState();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        // The error goes to ApiErrorParser first, and then the view switches to
                        // the error state, where retry calls loadOrders again.
                        ApiErrorParser.parseError(e);
                        getView().showErrorState();
                    }

                    @Override public void onCompleted() {
                        // empty
                    }
                });
    }

    public void showStatusFilter() {
        getView().showStatusFilter();
    }

    /**
     * The empty-state button leads to the catalog through the view, which hands the request to its
     * host activity.
     */
    public void onEmptyButtonClick() {
        getView().navigateToCatalog();
    }

    @Override
    protected void onDetach() {
        // empty
    }
}
