package store.panda.client.presentation.screens.loginandregistration.registration;

import dagger.MembersInjector;

import store.panda.client.presentation.util.DialogFactory;

/**
 * Writes straight into RegistrationActivity's fields, so those fields must stay non-private.
 * Nothing is checked for null.
 */
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {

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
