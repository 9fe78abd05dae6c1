/*
 * Gives a DebugActivity its presenter from a Dagger provider; onCreate triggers this through
 * activityComponent().inject, and the static helper sets the field from an instance the caller
 * supplies.
 */
package store.panda.client.presentation.screens.debug;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<DebugPresenter> presenterProvider;

  public DebugActivity_MembersInjector(Provider<DebugPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DebugActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DebugActivity instance, DebugPresenter presenter) {
    instance.presenter = presenter;
  }
}
