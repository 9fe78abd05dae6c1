package store.panda.client.presentation.screens.orders.order.screen.item;

import d.b_2;

import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseAdapter;

public final class OrdersFragment_MembersInjector implements b_2<OrdersFragment> {

    /**
     * Writes straight into package-visible fields, so this class must stay in the fragment's
     * package.
     */
    public static void injectPresenter(OrdersFragment instance, OrdersPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Despite the method name, this sets the fragment's adapter field to a PurchaseAdapter.
     */
    public static void injectPurchaseHandler(OrdersFragment instance, PurchaseAdapter adapter) {
        instance.adapter = adapter;
    }

}
