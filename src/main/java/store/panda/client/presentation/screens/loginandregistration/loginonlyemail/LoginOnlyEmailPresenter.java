/*
 * Checks and submits the email-and-password form. loginWithEmail trims both inputs, runs both
 * validators so each field shows its own error, and only when both pass sends the credentials
 * through signUp off the main thread. The pending request lives in one field, cancelled by a new
 * attempt or on detach; success returns a result and closes the screen.
 */
package store.panda.client.presentation.screens.loginandregistration.loginonlyemail;

import rx.Subscription;
import rx.Subscriber;

import store.panda.client.data.remote.body.AddressBody;
import store.panda.client.data.remote.misc.AuthResponse;
import store.panda.client.analytics.Analytics;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.WebimChatProvider;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.PhoneUtils;
import store.panda.client.presentation.util.SubscriptionUtils;

public class LoginOnlyEmailPresenter extends BasePresenter<LoginOnlyEmailView> {
    private final AuthInteractor authRepository;
    private final WebimChatProvider session;
    private Subscription subscription;

    public LoginOnlyEmailPresenter(AuthInteractor authRepository, WebimChatProvider session) {
        this.authRepository = authRepository;
        this.session = session;
    }

    /**
     * Toggles the email error on the view as a side effect, so callers get feedback and the result
     * together.
     */
    private boolean validateEmail(String email) {
        checkAttached();
        boolean isValid = PhoneUtils.isValidEmail(email);
        if (!isValid) {
            getView().showEmailError();
        } else {
            getView().hideEmailError();
        }
        return isValid;
    }

    public void loginWithEmail(String email, String password, AddressBody addressBody, int source) {
        checkAttached();

        email = email.trim();
        password = password.trim();
        // Both validators run before the check so email and password errors appear together;
        // joining the calls with && would skip the password check whenever the email is invalid.
        boolean isEmailValid = validateEmail(email);
        boolean isPasswordValid = validatePassword(password);

        if (isEmailValid && isPasswordValid) {
            getView().hideKeyboard();
            getView().showProgressDialog();
            // Cancels any earlier request so only the latest attempt reports back.
            SubscriptionUtils.unsubscribeIfActive(subscription);
            subscription = authRepository.signUp(email, password, addressBody, session)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(createLoginObserver(source));
        }
    }

    public void onEmailChanged(String email) {
        checkAttached();
        validateEmail(email);
    }

    public boolean validatePassword(String password) {
        checkAttached();
        int passwordLength = password.length();
        // Accepted lengths are 6 to 50 inclusive, measured after trimming: 5 fails, 6 and 50 pass,
        // 51 fails.
        if (passwordLength < 6 || passwordLength > 50) {
            getView().showPasswordError();
            return false;
        } else {
            getView().hidePasswordError();
            return true;
        }
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(subscription);
    }

    public void onLoginClicked() {
        checkAttached();
        getView().collectEmailLoginData();
    }

    public void onCreateAccountClicked() {
        checkAttached();
        getView().showCreateAccountScreen();
    }

    public void onPasswordRecoveryClicked() {
        checkAttached();
        getView().showPasswordRecoveryScreen();
    }

    /**
     * Unlike the main login screen, success here always sets a result and finishes, whatever the
     * source.
     */
    private Subscriber<AuthResponse> createLoginObserver(int source) {
        return new Subscriber<AuthResponse>() {
            @Override
            public void onCompleted() {
                // nothing
            }

            @Override
            public void onError(Throwable e) {
                getView().hideKeyboard();
                getView().hideProgressDialog();
                getView().showLoginError(ApiErrorParser.parseError(e).getError());
            }

            @Override
            public void onNext(AuthResponse authResponse) {
                Analytics.trackPlainEvent(Analytics.AnalyticsEventType.ACTION_LOGIN);
                getView().hideProgressDialog();
                getView().setResultAndFinish();
            }
        };
    }

    /**
     * With source 1 and profile data, the profile email wins over the passed email; otherwise a
     * non-null email is used, and with neither the field is left as it is.
     */
    public void prefillEmail(int source, AddressBody addressBody, String email) {
        checkAttached();
        if (source == 1 && addressBody != null) {
            getView().setEmail(addressBody.getEmail());
        } else if (email != null) {
            getView().setEmail(email);
        }
    }
}
