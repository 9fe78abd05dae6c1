/*
 * Lists the UI operations RegistrationPresenter calls on the registration screen, on top of the
 * shared MVP and phone-check view contracts. Every method returns void, so results travel back to
 * the presenter only through its own public methods.
 */
package store.panda.client.presentation.screens.loginandregistration.registration;

import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.base.PhoneCheckView;

public interface RegistrationView extends MvpView, PhoneCheckView {

    void hideKeyboard();

    void showNameError();

    void showLastNameError();

    void showPickPhotoUnavaliableError();

    void showImageSourceDialog();

    void showRegistrationError(String errorMessage);

    /**
     * Receives the calling code from loadCallingCode as a plain int.
     */
    void setCode(int spnCountryAdapter);

    void sendSuccessLoginBroadcastEvent();

    void showProgressDialog();

    void hideProgressDialog();

    void showMainScreen();

    void registerUser();

    void checkPermission();

    void enableRegisterButton();

    void disableRegisterButton();

    void showPhoneOccupiedError();

    void showPhoneUsageAgreement(String phone);

    void enableSimDataSending();

    void showCheckError(String message);

    void hideErrorName();

    void hideErrorLastname();

    void showPhoneEnterError();

    void hidePhoneEnterError();

}
