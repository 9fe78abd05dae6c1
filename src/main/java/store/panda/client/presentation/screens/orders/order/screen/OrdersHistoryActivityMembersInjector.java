/*
 * Dagger members injector that sets the activity's presenter field. The value comes from a
 * provider chosen when the injector was built.
 */
package store.panda.client.presentation.screens.orders.order.screen;

import dagger.MembersInjector;

public final class OrdersHistoryActivityMembersInjector implements MembersInjector<OrdersHistoryActivity> {
    private final javax.inject.Provider<OrdersHistoryPresenter> ordersHistoryPresenterProvider;

    public OrdersHistoryActivityMembersInjector(javax.inject.Provider<OrdersHistoryPresenter> ordersHistoryPresenterProvider) {
        this.ordersHistoryPresenterProvider = ordersHistoryPresenterProvider;
    }

    @Override
    public void injectMembers(OrdersHistoryActivity instance) {
        // The provider is queried on every injection, so each call gets whatever instance the
        // provider hands out at that moment.
        injectOrdersHistoryPresenter(instance, ordersHistoryPresenterProvider.get());
    }


    /**
     * Writes the package-private field directly, which is why it lives in the same package as the
     * activity.
     */
    public static void injectOrdersHistoryPresenter(OrdersHistoryActivity instance, OrdersHistoryPresenter ordersHistoryPresenter) {
        instance.ordersHistoryPresenter = ordersHistoryPresenter;
    }
}
