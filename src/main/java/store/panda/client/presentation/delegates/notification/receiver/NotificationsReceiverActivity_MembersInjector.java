/*
 * Fills the presenter and pushTargetResolver fields of a NotificationsReceiverActivity.
 * injectMembers pulls one value from each provider and assigns the presenter first, then the
 * resolver. The static methods assign a single field directly and are what injectMembers delegates
 * to. They write the fields without a setter, so both must stay reachable from this package.
 */
package store.panda.client.presentation.delegates.notification.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.presentation.delegates.notification.PushTargetResolver;

public final class NotificationsReceiverActivity_MembersInjector implements MembersInjector<NotificationsReceiverActivity> {
  private final Provider<NotificationsReceiverPresenter> presenterProvider;

  private final Provider<PushTargetResolver> pushTargetResolverProvider;

  public NotificationsReceiverActivity_MembersInjector(Provider<NotificationsReceiverPresenter> presenterProvider,
      Provider<PushTargetResolver> pushTargetResolverProvider) {
    this.presenterProvider = presenterProvider;
    this.pushTargetResolverProvider = pushTargetResolverProvider;
  }

  @Override
  public void injectMembers(NotificationsReceiverActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPushTargetResolver(instance, pushTargetResolverProvider.get());
  }

  public static void injectPushTargetResolver(NotificationsReceiverActivity instance, PushTargetResolver pushTargetResolver) {
    instance.pushTargetResolver = pushTargetResolver;
  }

  public static void injectPresenter(NotificationsReceiverActivity instance, NotificationsReceiverPresenter presenter) {
    instance.presenter = presenter;
  }
}
