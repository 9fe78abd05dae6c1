package store.panda.client.presentation.screens.cartandordering;

import dagger.MembersInjector;

public final class CartFragmentMembersInjector implements MembersInjector<CartFragment> {
  /**
   * Assigns the field directly, so the presenter field cannot be private in CartFragment.
   */
  public static void injectPresenter(CartFragment instance, CartPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns the field directly, so the adapter field cannot be private.
   */
  public static void injectAdapter(CartFragment instance, CartAdapter adapter) {
    instance.adapter = adapter;
  }
}
