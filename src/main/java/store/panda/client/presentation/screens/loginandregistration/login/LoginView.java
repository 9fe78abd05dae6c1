/*
 * Methods the login presenter calls on its screen: form fields, progress and error display,
 * starting each social sign-in flow, and navigation after a login succeeds.
 */
package store.panda.client.presentation.screens.loginandregistration.login;

import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.base.PhoneCheckView;
import store.panda.client.presentation.util.SocialNetworkHolder;

public interface LoginView extends MvpView, PhoneCheckView {
    @Override
    void setPhone(String phone);

    void showPhoneUsageAgreement(String phone);

    @Override
    void showPhoneVerificationActivity(String phone);

    void collectPhoneConfirmedLoginData();

    void hideKeyboard();

    void setCode(int code);

    void showRegisterButtonInToolbar();

    void logoutFromOk();

    void showProgressDialog();

    void hideProgressDialog();

    void showLoginError(String message);

    void showAuthErrorDialog();

    void initFacebookAuth();

    void initMailRuAuth();

    void initOkAuth();

    void initVkAuth();

    void initGoogleAuth();

    void setSocialNetworkCallbacks(SocialNetworkHolder.SocialNetworkCallbacks callbacks);

    /**
     * Called when the login source is 1; showMainScreen handles every other source.
     */
    void setResultAndFinish();

    void showMainScreen();

    void checkPermissions();

    void enableSimDataSending();

    void showCreateAccountScreen();

    void enableHintAnimation();

    void showGoogleButton();

    void showMailRuButton();

    /**
     * Receives null from the plain email button and an email taken from a server error after a
     * social sign-in, so implementations must accept null.
     */
    void startLoginOnlyEmailActivity(String email);

    void showExistPhoneToast();

    void showExistEmailToast();

    void showAlreadyExistedEmailDialog(String email);

    void showAdditionalNetworksButton();

    void sendSuccessLoginBroadcastEvent();
}
