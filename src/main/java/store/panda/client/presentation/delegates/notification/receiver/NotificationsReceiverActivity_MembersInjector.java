package store.panda.client.presentation.delegates.notification.receiver;

import store.panda.client.presentation.delegates.notification.PushTargetResolver;

public final class NotificationsReceiverActivity_MembersInjector implements d.b_2<NotificationsReceiverActivity> {
  /**
   * Both setters write the fields directly, so those fields in NotificationsReceiverActivity must
   * stay non-private.
   */
  public static void injectPushTargetResolver(NotificationsReceiverActivity instance, PushTargetResolver pushTargetResolver) {
    instance.pushTargetResolver = pushTargetResolver;
  }

  public static void injectPresenter(NotificationsReceiverActivity instance, NotificationsReceiverPresenter presenter) {
    instance.presenter = presenter;
  }
}
