/*
 * Callbacks the phone verification presenter makes into its screen: progress, resend button and
 * countdown control, code input setup, error dialogs, and finishing with or without a verification
 * result.
 */
package store.panda.client.presentation.screens.phoneverification;

import store.panda.client.data.model.VerificationResult;
import store.panda.client.presentation.base.MvpView;

public interface PhoneVerificationView extends MvpView {

    void setButtonRepeatEnabled(boolean enabled);

    void initCodeInput(int smsCodeLength);

    void showProgressDialog();

    void hideProgressDialog();

    void showSmsCodeError(String message);

    void startCountdownTimer();

    void showLockedPhoneError(String message);

    void showErrorSendPhoneDialog();

    void finishScreenWithResult(VerificationResult verificationResult);

    void hideKeyboard();

    void finishScreen();

    void showPhoneVerifyDialog(String message, boolean explicitRequest);

}
