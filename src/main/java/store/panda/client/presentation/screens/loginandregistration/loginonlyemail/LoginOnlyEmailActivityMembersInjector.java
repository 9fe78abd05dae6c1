package store.panda.client.presentation.screens.loginandregistration.loginonlyemail;

import dagger.MembersInjector;

/**
 * Assigns the presenter straight into the activity's loginPresenter field.
 */
public final class LoginOnlyEmailActivityMembersInjector implements MembersInjector<LoginOnlyEmailActivity> {
  public static void injectLoginPresenter(LoginOnlyEmailActivity instance,
      LoginOnlyEmailPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
