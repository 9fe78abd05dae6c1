/*
 * Sets the presenter field of a RestorePasswordActivity from a Dagger provider. injectMembers
 * calls get() on the provider each time it runs and passes the result to the static setter, which
 * can also be called on its own.
 */
package store.panda.client.presentation.screens.loginandregistration.restorepassword;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RestorePasswordActivity_MembersInjector implements MembersInjector<RestorePasswordActivity> {
  private final Provider<RestorePasswordPresenter> restorePasswordPresenterProvider;

  public RestorePasswordActivity_MembersInjector(Provider<RestorePasswordPresenter> restorePasswordPresenterProvider) {
    this.restorePasswordPresenterProvider = restorePasswordPresenterProvider;
  }

  @Override
  public void injectMembers(RestorePasswordActivity instance) {
    injectRestorePasswordPresenter(instance, restorePasswordPresenterProvider.get());
  }

    public static void injectRestorePasswordPresenter(RestorePasswordActivity instance, RestorePasswordPresenter restorePasswordPresenter) {
        instance.restorePasswordPresenter = restorePasswordPresenter;
    }
}
