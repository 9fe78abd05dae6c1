/*
 * Supplies OrderItemSignal objects to Dagger as a Factory. The provider itself is a single lazily
 * created instance, held by a nested class until getInstance() is first called, but each get()
 * builds a new signal, so separate injections never share one subject.
 */
package store.panda.client.presentation.screens.orders.order.screen.item;

import dagger.internal.Factory;

public final class OrderItemSignalProvider implements Factory<OrderItemSignal> {

    @Override
    public OrderItemSignal get() {
        return createItem();
    }

    public static OrderItemSignalProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {

        private static final OrderItemSignalProvider INSTANCE = new OrderItemSignalProvider();

    }

    public static OrderItemSignal createItem() {
        return new OrderItemSignal();
    }

}
