/*
 * Dagger members injector for OrdersWithAvailableProtectionProlongationActivity. injectMembers
 * takes one presenter from the provider and stores it through the static injectPresenter, which
 * writes the activity's ordersWithAvailableProtectionProlongationPresenter field.
 */
package store.panda.client.presentation.screens.orders.protection;

public final class OrdersWithAvailableProtectionProlongationActivityInjector implements dagger.MembersInjector<OrdersWithAvailableProtectionProlongationActivity> {
    private final javax.inject.Provider<OrdersWithAvailableProtectionProlongationPresenter> presenterProvider;

    public OrdersWithAvailableProtectionProlongationActivityInjector(javax.inject.Provider<OrdersWithAvailableProtectionProlongationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OrdersWithAvailableProtectionProlongationActivity instance) {
        // Provider.get runs on every injection, so whether activities share a presenter depends on
        // the provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(OrdersWithAvailableProtectionProlongationActivity instance,
      OrdersWithAvailableProtectionProlongationPresenter ordersWithAvailableProtectionProlongationPresenter) {
    instance.ordersWithAvailableProtectionProlongationPresenter = ordersWithAvailableProtectionProlongationPresenter;
  }
}
