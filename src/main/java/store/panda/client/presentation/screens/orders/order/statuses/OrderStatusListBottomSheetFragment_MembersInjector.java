package store.panda.client.presentation.screens.orders.order.statuses;

import d.b_2;

import store.panda.client.presentation.screens.help.help.details.PageDetailsAdapter;

/**
 * Injects the presenter and the adapter into the status list fragment's fields.
 */
public final class OrderStatusListBottomSheetFragment_MembersInjector
        implements b_2<OrderStatusListBottomSheetFragment> {

    public static void injectPresenter(OrderStatusListBottomSheetFragment instance, OrderStatusListPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Despite the method name, this sets the fragment's adapter field to a PageDetailsAdapter.
     */
    public static void injectHelpDelegate(OrderStatusListBottomSheetFragment instance, PageDetailsAdapter adapter) {
        instance.adapter = adapter;
    }
}
