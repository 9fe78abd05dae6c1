/*
 * Sets PandaGcmListenerService's session and pushNotifier fields from two providers, session
 * first. Each injectMembers call pulls fresh values from the providers. The static helpers set one
 * field directly and can be used without an injector instance.
 */
package store.panda.client.presentation.delegates.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.repository.WebimChatProvider;

public final class PandaGcmListenerService_MembersInjector implements MembersInjector<PandaGcmListenerService> {
  private final Provider<WebimChatProvider> sessionProvider;

  private final Provider<PushNotifier> pushNotifierProvider;

  public PandaGcmListenerService_MembersInjector(Provider<WebimChatProvider> sessionProvider,
      Provider<PushNotifier> pushNotifierProvider) {
    this.sessionProvider = sessionProvider;
    this.pushNotifierProvider = pushNotifierProvider;
  }

  @Override
  public void injectMembers(PandaGcmListenerService instance) {
    injectSession(instance, sessionProvider.get());
    injectPushNotifier(instance, pushNotifierProvider.get());
  }

  public static void injectSession(PandaGcmListenerService instance, WebimChatProvider session) {
    // Writes the package-visible field directly, so this class has to stay in the service's
    // package.
    instance.session = session;
  }

  public static void injectPushNotifier(PandaGcmListenerService instance, PushNotifier pushNotifier) {
    instance.pushNotifier = pushNotifier;
  }
}
