/*
 * Callbacks the email-login presenter drives: validation error toggles, progress and keyboard
 * control, prefilling the email, and leaving for registration, password recovery or back with a
 * result.
 */
package store.panda.client.presentation.screens.loginandregistration.loginonlyemail;

import store.panda.client.presentation.base.MvpView;

public interface LoginOnlyEmailView extends MvpView {
    void hideKeyboard();

    void showLoginError(String message);

    void showProgressDialog();

    void hideProgressDialog();

    void collectEmailLoginData();

    void setResultAndFinish();

    void showCreateAccountScreen();

    void showPasswordRecoveryScreen();

    void showPasswordError();

    void hidePasswordError();

    void showEmailError();

    void hideEmailError();

    void setEmail(String email);
}
