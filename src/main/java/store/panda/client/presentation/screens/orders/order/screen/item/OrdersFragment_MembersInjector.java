/*
 * Fills the presenter and adapter fields of an OrdersFragment. injectMembers takes one fresh value
 * from each provider per call and assigns it directly, so those fragment fields must be visible
 * within this package. The static helpers let callers set a single field without going through a
 * provider.
 */
package store.panda.client.presentation.screens.orders.order.screen.item;

import dagger.MembersInjector;

import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseAdapter;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
    private final javax.inject.Provider<OrdersPresenter> presenterProvider;

    private final javax.inject.Provider<PurchaseAdapter> adapterProvider;

    public OrdersFragment_MembersInjector(javax.inject.Provider<OrdersPresenter> presenterProvider, javax.inject.Provider<PurchaseAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(OrdersFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectPurchaseHandler(instance, adapterProvider.get());
    }


    public static void injectPresenter(OrdersFragment instance, OrdersPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The helper's name mentions a purchase handler, but it assigns the fragment's adapter field.
     */
    public static void injectPurchaseHandler(OrdersFragment instance, PurchaseAdapter adapter) {
        instance.adapter = adapter;
    }

}
