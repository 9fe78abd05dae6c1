/*
 * Assigns a LoginOnlyEmailPresenter from a Dagger provider to the activity's loginPresenter field.
 * injectMembers asks the provider on each call, and the static method lets the field be set
 * directly.
 */
package store.panda.client.presentation.screens.loginandregistration.loginonlyemail;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginOnlyEmailActivityMembersInjector implements MembersInjector<LoginOnlyEmailActivity> {
  private final Provider<LoginOnlyEmailPresenter> loginPresenterProvider;

  public LoginOnlyEmailActivityMembersInjector(Provider<LoginOnlyEmailPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginOnlyEmailActivity instance) {
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(LoginOnlyEmailActivity instance,
      LoginOnlyEmailPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
