/*
 * Dagger members injector for CartFragment: each injectMembers call pulls one value from each
 * provider and assigns the presenter first, then the adapter, straight into the fragment's fields.
 */
package store.panda.client.presentation.screens.cartandordering;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CartFragmentMembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartPresenter> presenterProvider;
  private final Provider<CartAdapter> adapterProvider;

  public CartFragmentMembersInjector(Provider<CartPresenter> presenterProvider, Provider<CartAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // Each get() may hand back a new or a shared instance, depending on how the provider is
    // scoped.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(CartFragment instance, CartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(CartFragment instance, CartAdapter adapter) {
    instance.adapter = adapter;
  }
}
