/*
 * Lists the screen operations RestorePasswordPresenter calls: email error states, progress and
 * success dialogs, leaving for login, and default back handling.
 */
package store.panda.client.presentation.screens.loginandregistration.restorepassword;

import store.panda.client.presentation.base.MvpView;

public interface RestorePasswordView extends MvpView {

    void showSnackbarError(String error);

    void showEmailInvalidError();

    void showEmailEmptyError();

    void hideEmailError();

    void showProgressDialog();

    void hideProgressDialog();

    void showSuccessDialog();

    void returnToLoginScreen();

    void onBackCLick();
}
