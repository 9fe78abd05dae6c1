/*
 * Fills a notification tab fragment's presenter and adapter fields from two providers.
 * injectMembers takes one value from each provider per call and passes it to the matching static
 * setter, which writes the field directly, so both fields must stay visible in this package.
 */
package store.panda.client.presentation.screens.notifications.tab;

import dagger.MembersInjector;

public final class NotificationTabFragment_MembersInjector
    implements MembersInjector<NotificationTabFragment> {
    private final javax.inject.Provider<NotificationTabPresenter> presenterProvider;

    private final javax.inject.Provider<NotificationsAdapter> adapterProvider;

    public NotificationTabFragment_MembersInjector(javax.inject.Provider<NotificationTabPresenter> presenterProvider, javax.inject.Provider<NotificationsAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(NotificationTabFragment instance) {
        // The presenter is set before the adapter, and each call asks its provider again.
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

  public static void injectPresenter(
      NotificationTabFragment instance, NotificationTabPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(
      NotificationTabFragment instance, NotificationsAdapter adapter) {
    instance.adapter = adapter;
  }
}
