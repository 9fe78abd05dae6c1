package store.panda.client.presentation.screens.orders.order.screen;

import d.MembersInjector;

public final class OrdersHistoryActivityMembersInjector implements MembersInjector<OrdersHistoryActivity> {

    /**
     * Direct field assignment requires ordersHistoryPresenter to stay non-private.
     */
    public static void injectOrdersHistoryPresenter(OrdersHistoryActivity instance, OrdersHistoryPresenter ordersHistoryPresenter) {
        instance.ordersHistoryPresenter = ordersHistoryPresenter;
    }
}
