package store.panda.client.presentation.screens.orders.order.screen.container;

import d.MembersInjector;

public final class OrdersHistoryItemsMembersInjector implements MembersInjector<OrdersHistoryItemsFragment> {

    /**
     * Direct field assignment requires presenter to stay non-private.
     */
    public static void injectPresenter(OrdersHistoryItemsFragment instance, OrdersHistoryItemsPresenter presenter) {
        instance.presenter = presenter;
    }
}
