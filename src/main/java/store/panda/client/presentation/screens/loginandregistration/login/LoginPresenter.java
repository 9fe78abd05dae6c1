/*
 * Drives the login screen: it prefills the form, starts phone-and-password or social sign-ins, and
 * sends each outcome back to the view. Every sign-in request's Subscription is kept in one field,
 * so a newer attempt cancels the older one and detaching cancels whatever is pending. Social flows
 * first subscribe to a fresh result subject from the social network holder and only then ask the
 * view to start the provider's flow; tokens arriving there feed loginWithSocial. Each success path
 * runs onLoginSucceeded, which picks the exit screen from the source value.
 */
package store.panda.client.presentation.screens.loginandregistration.login;

import com.vk.sdk.api.VKError;

import rx.Subscription;
import rx.Subscriber;

import ru.pelraro.auth.sdk.AuthError;

import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.model.Country;
import store.panda.client.data.remote.body.AddressBody;
import store.panda.client.data.remote.body.SocialAuthBody;
import store.panda.client.data.remote.misc.AuthResponse;
import store.panda.client.analytics.Analytics;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.WebimChatProvider;
import store.panda.client.repository.CountryRepository;
import store.panda.client.repository.DiscountRepository;
import store.panda.client.verification.VerificationPresenter;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.base.BasePhoneCheckPresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.AuthException;
import store.panda.client.presentation.util.PhoneUtils;
import store.panda.client.presentation.util.SocialNetworkHolder;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.presentation.util.VkApiException;

public class LoginPresenter extends BasePhoneCheckPresenter<LoginView> {
    private final AuthInteractor authRepository;
    private final WebimChatProvider session;
    /**
     * Records whether the user accepted phone usage: onPhoneNumberConfirmed sets it and
     * onPhoneCheckResult reads it to choose between the agreement and the verification screen.
     */
    private final PreferencesStorage phoneVerification;
    private final CountryRepository countryRepository;
    private final SocialNetworkHolder socialNetworks;
    /**
     * The sign-in request now in flight, if any; each new attempt cancels it before storing its
     * own.
     */
    private Subscription subscription;
    /**
     * Reset after every successful login, whether by phone, social network or onLoginResult.
     */
    private final DiscountRepository loginTracker;

    public LoginPresenter(VerificationPresenter verificationPresenter, WebimChatProvider session, CountryRepository countryRepository,
                          AuthInteractor authRepository, DiscountRepository loginTracker,
                          PreferencesStorage phoneVerification, SocialNetworkHolder socialNetworks) {
        super(verificationPresenter);
        this.session = session;
        this.countryRepository = countryRepository;
        this.authRepository = authRepository;
        this.socialNetworks = socialNetworks;
        this.phoneVerification = phoneVerification;
        this.loginTracker = loginTracker;
    }

    /**
     * Observer for the phone-and-password request. On failure it hides the keyboard and progress
     * and shows the parsed server message; on success it tracks the login event, hides progress
     * and hands off to onLoginSucceeded with the caller's source.
     */
    private Subscriber<AuthResponse> createLoginObserver(final int source) {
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
                onLoginSucceeded(source);
            }
        };
    }

    /**
     * Common success step: logs out of the social SDKs, resets the tracker and broadcasts the
     * login. Source 1 returns a result and closes the screen; any other value, for example 0,
     * opens the main screen.
     */
    private void onLoginSucceeded(int source) {
        socialNetworks.logout();
        loginTracker.reset();
        getView().sendSuccessLoginBroadcastEvent();
        if (source == 1) {
            getView().setResultAndFinish();
        } else {
            getView().showMainScreen();
        }
    }

    public void onOkAuthError() {
        checkAttached();
        getView().showAuthErrorDialog();
    }

    public void onCreateAccountClicked() {
        checkAttached();
        getView().showCreateAccountScreen();
    }

    /**
     * Storing the agreement first means later phone checks skip the agreement and go straight to
     * verification.
     */
    public void onPhoneNumberConfirmed(String phone) {
        phoneVerification.setPhoneUsageAgreed();
        getView().enableSimDataSending();
        getView().showPhoneVerificationActivity(phone);
    }

    /**
     * The subscription is made before initVkAuth starts the flow, so a token delivered through the
     * renewed subject reaches loginWithVk. The error branch casts to VkApiException, so this
     * subject is expected to report failures only in that type.
     */
    public void startVkAuth(int source) {
        checkAttached();
        subscribe(socialNetworks.renewVkAuthSubject(), token -> loginWithVk(token.accessToken, token.userId, source),
                error -> onVkAuthError(((VkApiException) error).getVkError()));
        getView().initVkAuth();
    }

    @Override
    protected void onDetach() {
        // Cancelling here keeps a late response from calling into a view that is no longer
        // attached.
        SubscriptionUtils.unsubscribeIfActive(subscription);
    }

    public void showSocialButtons() {
        getView().showMailRuButton();
        getView().showGoogleButton();
    }

    public void onEmailLoginClicked() {
        checkAttached();
        getView().startLoginOnlyEmailActivity(null);
    }

    public void onFacebookClicked() {
        checkAttached();
        getView().initFacebookAuth();
    }

    public void onFacebookAuthError() {
        checkAttached();
        getView().showAuthErrorDialog();
    }

    public void onGoogleClicked() {
        checkAttached();
        getView().initGoogleAuth();
    }

    public void onGoogleAuthError() {
        checkAttached();
        getView().showAuthErrorDialog();
    }

    /**
     * Only the phone is trimmed; the password is sent exactly as typed. The request runs on the io
     * scheduler and its result is observed on the Android main thread, so view calls happen on the
     * UI thread.
     */
    public void loginWithCredentials(String phone, String countryCode, String password,
                                     AddressBody addressBody, int source) {
        checkAttached();
        String phoneNumber = phone.trim();
        getView().hideKeyboard();
        getView().showProgressDialog();
        SubscriptionUtils.unsubscribeIfActive(subscription);
        subscription = authRepository.signInWithPhone(phoneNumber, countryCode, password, addressBody, session)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createLoginObserver(source));
    }

    public void startMailRuAuth(int source) {
        checkAttached();
        // Same order as VK: subscribe to the renewed subject, then start the flow; errors are
        // expected as AuthException.
        subscribe(socialNetworks.renewMailRuAuthSubject(), result -> loginWithMailRu(result.getAuthCode(), source),
                error -> onMailRuAuthError(((AuthException) error).getAuthError()));
        getView().initMailRuAuth();
    }

    public void loginWithOk(String token, int source) {
        loginWithSocial(token, "okt", source, null);
    }

    public void loginWithGoogle(String token, int source) {
        loginWithSocial(token, "google", source, null);
    }

    public void startOkAuth(int source) {
        checkAttached();
        // The token is read from the JSON result's access_token field, and any error shows the
        // generic auth error dialog through onOkAuthError.
        subscribe(socialNetworks.renewOdnoklassnikiAuthSubject(), json -> loginWithOk(json.optString("access_token"), source),
                error -> onOkAuthError());
        getView().initOkAuth();
    }

    public void loginWithMailRu(String token, int source) {
        loginWithSocial(token, "mailru", source, null);
    }

    /**
     * Three cases: a confirmed phone makes the view collect login data; an unconfirmed phone after
     * a try opens verification if usage was already agreed, otherwise the agreement; with neither
     * flag set nothing happens.
     */
    public void onPhoneCheckResult(boolean isPhoneConfirmed, boolean hasTried, String login) {
        checkAttached();
        if (isPhoneConfirmed) {
            getView().collectPhoneConfirmedLoginData();
        } else if (hasTried) {
            getView().hideKeyboard();
            if (phoneVerification.isPhoneUsageAgreed()) {
                getView().showPhoneVerificationActivity(login);
            } else {
                getView().showPhoneUsageAgreement(login);
            }
        }
    }

    /**
     * Source 1 with profile data prefills the formatted phone from that data; otherwise the
     * current country's calling code is shown. Only source 0 adds the register button, so source 1
     * without profile data gets the calling code and no register button.
     */
    public void initLoginScreen(int source, AddressBody bodyProfileData) {
        checkAttached();
        Country currentCountry = countryRepository.findCurrentCountry();
        if (source == 1 && bodyProfileData != null) {
            String phone = PhoneUtils.formatPhoneNumber(bodyProfileData.getPhone());
            getView().setPhone(phone);
        } else {
            getView().setCode(currentCountry.getCallingCode());
        }
        if (source == 0) {
            getView().showRegisterButtonInToolbar();
        }

        getView().enableHintAnimation();
        getView().checkPermissions();
        getView().showAdditionalNetworksButton();
        getView().setSocialNetworkCallbacks(socialNetworks.getCallbacks());
    }

    public void loginWithVk(String token, String userId, int source) {
        loginWithSocial(token, "vkt", source, userId);
    }

    public void onVkAuthError(VKError error) {
        checkAttached();
        // Error code -102 is passed over silently; any other code shows the dialog.
        if (error.errorCode != -102) {
            getView().showAuthErrorDialog();
        }
    }

    public void loginWithFacebook(String token, int source) {
        loginWithSocial(token, "fbt", source, null);
    }

    public void onMailRuAuthError(AuthError error) {
        checkAttached();
        // User cancellation and access denial produce no dialog; every other Mail.Ru error does.
        if (error != AuthError.USER_CANCELLED && error != AuthError.ACCESS_DENIED) {
            getView().showAuthErrorDialog();
        }
    }

    /**
     * Runs the shared success steps only, without tracking the analytics event or touching the
     * progress dialog.
     */
    public void onLoginResult(int source) {
        onLoginSucceeded(source);
    }

    /**
     * Shared by all social providers, which differ only in the provider tag (okt, google, mailru,
     * vkt, fbt); only VK passes a user id, the rest pass null.
     */
    private void loginWithSocial(String token, String provider, final int source, String userId) {
        checkAttached();
        getView().showProgressDialog();
        // Cancelling before reassigning keeps one request alive at a time in this field.
        SubscriptionUtils.unsubscribeIfActive(subscription);
        SocialAuthBody body = new SocialAuthBody(provider, token, userId);
        subscription = authRepository.signInWithRequest(body, session)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthResponse>() {
                    @Override
                    public void onCompleted() {
                        // nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkAttached();
                        ApiResponse response = ApiErrorParser.parseError(e);
                        getView().hideProgressDialog();
                        // Code 150 means the error text carries an email: a toast is shown and the
                        // email-only login opens prefilled with it. Code 151 puts the error text
                        // into the phone field. In both cases an Odnoklassniki session is logged
                        // out. Code 152 shows a dialog with the text; any other code shows it as a
                        // plain login error.
                        if (response.getCode() == 150) {
                            getView().showExistEmailToast();
                            getView().startLoginOnlyEmailActivity(response.getError());
                            if (provider.equals("okt")) {
                                getView().logoutFromOk();
                            }
                        } else if (response.getCode() == 151) {
                            getView().showExistPhoneToast();
                            getView().setPhone(response.getError());
                            if (provider.equals("okt")) {
                                getView().logoutFromOk();
                            }
                        } else if (response.getCode() == 152) {
                            getView().showAlreadyExistedEmailDialog(response.getError());
                        } else {
                            getView().showLoginError(response.getError());
                        }
                    }

                    @Override
                    public void onNext(AuthResponse authResponse) {
                        Analytics.trackPlainEvent(Analytics.AnalyticsEventType.ACTION_LOGIN);
                        getView().hideProgressDialog();
                        onLoginSucceeded(source);
                    }
                });
    }
}
