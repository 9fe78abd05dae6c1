/*
 * Dagger members injector that gives NotificationActivity its presenter. injectMembers fetches one
 * NotificationPresenter from the provider per call and hands it to the static injectPresenter,
 * which only assigns the field.
 */
package store.panda.client.presentation.screens.notifications;

import dagger.MembersInjector;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
    private final javax.inject.Provider<NotificationPresenter> presenterProvider;

    public NotificationActivity_MembersInjector(javax.inject.Provider<NotificationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NotificationActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(NotificationActivity instance,
      NotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
