/*
 * Gives an OrderDetailsFragment its presenter and clipboard helper through Dagger's
 * MembersInjector contract. injectMembers takes one instance from each provider and passes it to a
 * static setter that writes the fragment field directly. Each static setter can also be called
 * alone to fill a single field.
 */
package store.panda.client.presentation.screens.orders.details.screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.presentation.util.ClipboardHelper;

public final class OrderDetailsFragmentInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<OrderDetailsPresenter> presenterProvider;

  private final Provider<ClipboardHelper> navigatorProvider;

  public OrderDetailsFragmentInjector(Provider<OrderDetailsPresenter> presenterProvider,
      Provider<ClipboardHelper> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(OrderDetailsFragment instance,
      OrderDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(OrderDetailsFragment instance, ClipboardHelper navigator) {
    // The navigator parameter is stored in the fragment's clipboardUtil field.
    instance.clipboardUtil = navigator;
  }
}
