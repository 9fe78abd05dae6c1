package store.panda.client.presentation.screens.cartandordering;

import dagger.MembersInjector;

import store.panda.client.googlepay.GooglePayManager;

public final class CartActivityMembersInjector implements MembersInjector<CartActivity> {
  /**
   * Assigns the field directly, so it cannot be private in CartActivity.
   */
  public static void injectWalletPaymentManager(CartActivity instance, GooglePayManager walletPaymentManager) {
    instance.walletPaymentManager = walletPaymentManager;
  }
}
