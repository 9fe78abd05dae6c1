package store.panda.client.presentation.screens.loginandregistration.login;

import dagger.MembersInjector;

import store.panda.client.presentation.util.DialogFactory;

/**
 * Assigns the presenter and dialog factory straight into the activity's fields, so those fields
 * must be visible from this package.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
  
  public static void injectAlertDialogFactory(LoginActivity instance, DialogFactory alertDialogFactory) {
    instance.alertDialogFactory = alertDialogFactory;
  }
}
