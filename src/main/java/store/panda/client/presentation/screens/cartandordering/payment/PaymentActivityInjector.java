package store.panda.client.presentation.screens.cartandordering.payment;

public final class PaymentActivityInjector implements dagger.MembersInjector<PaymentActivity> {
  /**
   * Assigns the field directly, so paymentPresenter must stay non-private and non-final.
   */
  public static void injectPresenter(PaymentActivity instance, PaymentPresenter presenter) {
    instance.paymentPresenter = presenter;
  }
}
