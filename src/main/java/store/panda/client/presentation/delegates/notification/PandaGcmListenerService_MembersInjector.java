package store.panda.client.presentation.delegates.notification;

import d.b_2;

import store.panda.client.repository.ChatPresenter4;

/**
 * Writes straight into the fields, so they must stay non-private.
 */
public final class PandaGcmListenerService_MembersInjector implements b_2<PandaGcmListenerService> {

  public static void injectSession(PandaGcmListenerService instance, ChatPresenter4 session) {
    instance.session = session;
  }

  public static void injectPushNotifier(PandaGcmListenerService instance, PushNotifier pushNotifier) {
    instance.pushNotifier = pushNotifier;
  }
}
