package store.panda.client.presentation.screens.orders.track.sreen;

import store.panda.client.presentation.util.ClipboardHelper;

/**
 * These static setters assign the presenter and the ClipboardHelper onto the fragment's fields.
 */
public final class OrderTrackFragmentInjector implements d.b_2<OrderTrackFragment> {
  public static void injectPresenter(OrderTrackFragment instance, OrderTrackPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(OrderTrackFragment instance, ClipboardHelper helper) {
    instance.helper = helper;
  }
}
