/*
 * Lists the calls the presenter makes on the phone change screen: progress display, error
 * messages, enter-button state, filling the number or calling code, and navigation to verification
 * and back to the profile.
 */
package store.panda.client.presentation.screens.profile.phonechange;

import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.base.PhoneCheckView;

public interface PhoneChangeView extends MvpView, PhoneCheckView {

    void openPhoneVerifyScreen(String phone);

    void showPhoneVerificationError(String error);

    void showPhoneFormatError();

    void showProgressDialog();

    void hideProgressDialog();

    void setCode(int code);

    void setPhoneNumber(String phone);

    void backToProfileEditSreeen();

    void changeEnterButtonState(boolean state);

    void showCheckError(String message);

    /**
     * Shown after a failed changePhone; the implementation offers a retry with the stored token
     * and session id.
     */
    void showchangePhoneErrorDialog();

    void showPhoneOccupiedError();

    void hidePhoneOccupiedError();

}
