/*
 * Assigns the three dependencies of a RegistrationActivity from Dagger providers. The constructor
 * keeps one provider per dependency. injectMembers pulls a value from each provider with get() and
 * hands it to the matching static setter, which writes the activity field. The static setters can
 * also be called on their own to set a single field without going through the providers.
 */
package store.panda.client.presentation.screens.loginandregistration.registration;

import javax.inject.Provider;

import dagger.MembersInjector;

import store.panda.client.presentation.util.DialogFactory;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<RegistrationPresenter> registrationPresenterProvider;
  private final Provider<c.j.a.b_2> rxPermissionsProvider;
  private final Provider<DialogFactory> alertDialogFactoryProvider;

  public RegistrationActivity_MembersInjector(Provider<RegistrationPresenter> registrationPresenterProvider, Provider<c.j.a.b_2> rxPermissionsProvider, Provider<DialogFactory> alertDialogFactoryProvider) {
    this.registrationPresenterProvider = registrationPresenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.alertDialogFactoryProvider = alertDialogFactoryProvider;
  }

  /**
   * Fills the presenter first, then the rxPermissions field, then the dialog factory. Each
   * provider's get() runs again on every call, so injecting the same activity twice asks each
   * provider a second time.
   */
  @Override
  public void injectMembers(RegistrationActivity instance) {
    injectRegistrationPresenter(instance, registrationPresenterProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectAlertDialogFactory(instance, alertDialogFactoryProvider.get());
  }

    public static void injectRegistrationPresenter(RegistrationActivity instance, RegistrationPresenter registrationPresenter) {
        instance.registrationPresenter = registrationPresenter;
    }

    public static void injectRxPermissions(RegistrationActivity instance, c.j.a.b_2 rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    public static void injectAlertDialogFactory(RegistrationActivity instance, DialogFactory alertDialogFactory) {
        instance.alertDialogFactory = alertDialogFactory;
    }
}
