/*
 * Fills PhoneChangeActivity's presenter field through Dagger's MembersInjector: injectMembers
 * takes a fresh presenter from the provider on each call and assigns it directly.
 */
package store.panda.client.presentation.screens.profile.phonechange;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneChangeActivityMembersInjector implements MembersInjector<PhoneChangeActivity> {
  private final Provider<PhoneChangePresenter> phoneChangePresenterProvider;

  public PhoneChangeActivityMembersInjector(Provider<PhoneChangePresenter> phoneChangePresenterProvider) {
    this.phoneChangePresenterProvider = phoneChangePresenterProvider;
  }

  @Override
  public void injectMembers(PhoneChangeActivity instance) {
    injectPhoneChangePresenter(instance, phoneChangePresenterProvider.get());
  }

  /**
   * The static form lets a caller assign an already built presenter without going through the
   * provider.
   */
  public static void injectPhoneChangePresenter(
      PhoneChangeActivity instance, PhoneChangePresenter phoneChangePresenter) {
    instance.phoneChangePresenter = phoneChangePresenter;
  }
}
