/*
 * Dagger members injector that sets the history fragment's presenter from a provider. The fragment
 * calls it from onActivityCreated.
 */
package store.panda.client.presentation.screens.orders.order.screen.container;

import dagger.MembersInjector;

public final class OrdersHistoryItemsMembersInjector implements MembersInjector<OrdersHistoryItemsFragment> {
    private final javax.inject.Provider<OrdersHistoryItemsPresenter> presenterProvider;

    public OrdersHistoryItemsMembersInjector(javax.inject.Provider<OrdersHistoryItemsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OrdersHistoryItemsFragment instance) {
        // The provider is asked once per injection, so a fragment injected again gets whatever
        // instance the provider returns at that time.
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(OrdersHistoryItemsFragment instance, OrdersHistoryItemsPresenter presenter) {
        instance.presenter = presenter;
    }
}
