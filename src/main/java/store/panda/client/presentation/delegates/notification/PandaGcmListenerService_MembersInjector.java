package store.panda.client.presentation.delegates.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.repository.ChatPresenter4;

/**
 * Writes straight into the fields, so they must stay non-private.
 */
public final class PandaGcmListenerService_MembersInjector implements MembersInjector<PandaGcmListenerService> {
  private final Provider<ChatPresenter4> sessionProvider;

  private final Provider<PushNotifier> pushNotifierProvider;

  public PandaGcmListenerService_MembersInjector(Provider<ChatPresenter4> sessionProvider,
      Provider<PushNotifier> pushNotifierProvider) {
    this.sessionProvider = sessionProvider;
    this.pushNotifierProvider = pushNotifierProvider;
  }

  @Override
  public void injectMembers(PandaGcmListenerService instance) {
    injectSession(instance, sessionProvider.get());
    injectPushNotifier(instance, pushNotifierProvider.get());
  }

  public static void injectSession(PandaGcmListenerService instance, ChatPresenter4 session) {
    instance.session = session;
  }

  public static void injectPushNotifier(PandaGcmListenerService instance, PushNotifier pushNotifier) {
    instance.pushNotifier = pushNotifier;
  }
}
