/*
 * Sets PaymentActivity's presenter field from a provider.
 */
package store.panda.client.presentation.screens.cartandordering.payment;

import javax.inject.Provider;

public final class PaymentActivityInjector implements dagger.MembersInjector<PaymentActivity> {
  private final Provider<PaymentPresenter> presenterProvider;

  public PaymentActivityInjector(Provider<PaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // Takes a presenter from the provider on each call; whether that is a new instance depends on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which needs this class to sit in the same package
   * and paymentPresenter not to be private.
   */
  public static void injectPresenter(PaymentActivity instance, PaymentPresenter presenter) {
    instance.paymentPresenter = presenter;
  }
}
