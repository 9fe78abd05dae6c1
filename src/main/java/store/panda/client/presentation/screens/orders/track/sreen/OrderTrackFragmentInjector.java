/*
 * Dagger members injector for OrderTrackFragment that fills its presenter and helper fields from
 * their providers. These are the fields the fragment first uses once onActivityCreated has run.
 */
package store.panda.client.presentation.screens.orders.track.sreen;

import store.panda.client.presentation.util.ClipboardHelper;

public final class OrderTrackFragmentInjector implements dagger.MembersInjector<OrderTrackFragment> {
    private final javax.inject.Provider<OrderTrackPresenter> presenterProvider;

    private final javax.inject.Provider<ClipboardHelper> helperProvider;

    public OrderTrackFragmentInjector(javax.inject.Provider<OrderTrackPresenter> presenterProvider, javax.inject.Provider<ClipboardHelper> helperProvider) {
        this.presenterProvider = presenterProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public void injectMembers(OrderTrackFragment instance) {
        // Each call takes fresh values from both providers, so injecting again replaces both
        // fields.
        injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, helperProvider.get());
    }

  public static void injectPresenter(OrderTrackFragment instance, OrderTrackPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(OrderTrackFragment instance, ClipboardHelper helper) {
    instance.helper = helper;
  }
}
