/*
 * Lists everything the profile edit presenter may ask of its screen, on top of the MvpView and
 * PhoneCheckView contracts. Field errors come in show and hide pairs for each field. The presenter
 * calls hide after every passed check, so an implementation must clear stale errors there.
 */
package store.panda.client.presentation.screens.profile.profileedit;

import store.panda.client.data.model.UserProfile;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.base.PhoneCheckView;

public interface ProfileEditView extends MvpView, PhoneCheckView {

    void onBackClick();

    void setResultAndFinish();

    void startChangePasswordScreen();

    void checkPermission();

    void showProgressDialog();

    void hideProgressDialog();

    void showTextError(String error);

    void showImageSourceDialog();

    void showEmailEmptyError();

    void showEmailInvalidError();

    void hideEmailError();

    void showFirstNameEmptyError();

    void hideFirstNameError();

    void showLastNameEmptyError();

    void hideLastNameError();

    void changeSaveButtonState(boolean enable);

    void showPickPhotoUnavaliableError();

    void setUserToInterface(UserProfile userProfile);

    void showChangePhoneNumberScreen();

    /**
     * Receives a numeric calling code taken from the current country, used when the cached profile
     * has no phone.
     */
    void showDefaultCountryCode(int callingCode);

    void showPasswordChanged();

    void showDialogChangeNumber();

    void showChangePhoneNumberSuccessMessage();
}
