/*
 * Fills the presenter and adapter fields of an OrderStatusListBottomSheetFragment. injectMembers
 * asks each provider for one value per call and writes it straight into the field, so those fields
 * must be package-visible. The static helpers set one field each and can be called alone, for
 * example with a test double.
 */
package store.panda.client.presentation.screens.orders.order.statuses;

import dagger.MembersInjector;

import store.panda.client.presentation.screens.help.help.details.PageDetailsAdapter;

public final class OrderStatusListBottomSheetFragment_MembersInjector
        implements MembersInjector<OrderStatusListBottomSheetFragment> {
    private final javax.inject.Provider<OrderStatusListPresenter> presenterProvider;

    private final javax.inject.Provider<PageDetailsAdapter> adapterProvider;

    public OrderStatusListBottomSheetFragment_MembersInjector(javax.inject.Provider<OrderStatusListPresenter> presenterProvider, javax.inject.Provider<PageDetailsAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(OrderStatusListBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectHelpDelegate(instance, adapterProvider.get());
    }


    public static void injectPresenter(OrderStatusListBottomSheetFragment instance, OrderStatusListPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The method name refers to a help delegate, but what it sets is the adapter field, using a
     * PageDetailsAdapter.
     */
    public static void injectHelpDelegate(OrderStatusListBottomSheetFragment instance, PageDetailsAdapter adapter) {
        instance.adapter = adapter;
    }
}
