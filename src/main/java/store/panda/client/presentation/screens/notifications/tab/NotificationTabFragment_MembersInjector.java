package store.panda.client.presentation.screens.notifications.tab;

import d.b_2;

/**
 * Static setters that put injected dependencies straight into the fragment's package-visible
 * fields.
 */
public final class NotificationTabFragment_MembersInjector
    implements b_2<NotificationTabFragment> {
  public static void injectPresenter(
      NotificationTabFragment instance, NotificationTabPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(
      NotificationTabFragment instance, NotificationsAdapter adapter) {
    instance.adapter = adapter;
  }
}
