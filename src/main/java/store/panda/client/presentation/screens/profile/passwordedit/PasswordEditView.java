/*
 * Callbacks the password presenter uses to drive the screen: showing and hiding each field's
 * error, the save button state, the progress dialog, back navigation, the success result and a
 * text error.
 */
package store.panda.client.presentation.screens.profile.passwordedit;

import store.panda.client.presentation.base.MvpView;

public interface PasswordEditView extends MvpView {

    void changeSaveButtonState(boolean value);

    void hideCurrentPasswordError();

    void hideNewPasswordConfirmationError();

    void hideNewPasswordError();

    void hideProgressDialog();

    void onBackClick();

    void setResultAndFinish();

    void showCurrentPasswordInvalidError();

    void showNewPasswordConfirmationEqualsError();

    void showNewPasswordConfirmationInvalidError();

    void showNewPasswordInvalidError();

    void showTextError(String text);

}
