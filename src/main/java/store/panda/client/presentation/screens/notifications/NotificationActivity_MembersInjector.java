package store.panda.client.presentation.screens.notifications;

import d.MembersInjector;

/**
 * Sets the presenter by direct field write, so the field must not be private.
 */
public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  public static void injectPresenter(NotificationActivity instance,
      NotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
