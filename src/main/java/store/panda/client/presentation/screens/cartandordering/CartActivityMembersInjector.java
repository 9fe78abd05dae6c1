/*
 * Dagger members injector for CartActivity: each injectMembers call takes one GooglePayManager
 * from the provider and writes it into the activity's walletPaymentManager field.
 */
package store.panda.client.presentation.screens.cartandordering;

import javax.inject.Provider;

import dagger.MembersInjector;

import store.panda.client.googlepay.GooglePayManager;

public final class CartActivityMembersInjector implements MembersInjector<CartActivity> {
  private final Provider<GooglePayManager> walletPaymentManagerProvider;

  public CartActivityMembersInjector(Provider<GooglePayManager> walletPaymentManagerProvider) {
    this.walletPaymentManagerProvider = walletPaymentManagerProvider;
  }

  @Override
  public void injectMembers(CartActivity instance) {
    injectWalletPaymentManager(instance, walletPaymentManagerProvider.get());
  }

  /**
   * Assigns the field directly, so walletPaymentManager must be visible to this package and not
   * private.
   */
  public static void injectWalletPaymentManager(CartActivity instance, GooglePayManager walletPaymentManager) {
    instance.walletPaymentManager = walletPaymentManager;
  }
}
