package store.panda.client.presentation.screens.orders.protection;

/**
 * This sets the activity's presenter field directly and overwrites any earlier value.
 */
public final class OrdersWithAvailableProtectionProlongationActivityInjector implements d.b_2<OrdersWithAvailableProtectionProlongationActivity> {
  public static void injectPresenter(OrdersWithAvailableProtectionProlongationActivity instance,
      OrdersWithAvailableProtectionProlongationPresenter ordersWithAvailableProtectionProlongationPresenter) {
    instance.ordersWithAvailableProtectionProlongationPresenter = ordersWithAvailableProtectionProlongationPresenter;
  }
}
