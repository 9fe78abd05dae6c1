package store.panda.client.presentation.screens.orders.details.screen;

import dagger.MembersInjector;

import store.panda.client.presentation.util.ClipboardHelper;

/**
 * Writes injected values straight into the fragment's fields. The ClipboardHelper passed as
 * navigator lands in clipboardUtil.
 */
public final class OrderDetailsFragmentInjector implements MembersInjector<OrderDetailsFragment> {
  public static void injectPresenter(OrderDetailsFragment instance,
      OrderDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(OrderDetailsFragment instance, ClipboardHelper navigator) {
    instance.clipboardUtil = navigator;
  }
}
