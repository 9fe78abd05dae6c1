/*
 * Drives the registration screen in two stages, a phone check and then account creation. While the
 * register flag is false, onSubmitClick validates both name fields and the phone flag, with errors
 * shown. It then asks the backend about the normalized phone and, on success, sends the view to
 * phone verification or to the phone-usage agreement. With the flag true it only asks the view to
 * registerUser, and submitRegistration is the call that uploads the profile and opens the main
 * screen. The form-change callbacks only toggle the register button through isFormValid. Each of
 * the two held subscriptions is cancelled before it is replaced and again in onDetach.
 */
package store.panda.client.presentation.screens.loginandregistration.registration;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.model.Country;
import store.panda.client.data.model.RegistrationError;
import store.panda.client.data.remote.misc.AuthResponse;
import store.panda.client.data.remote.misc.PlaceholderResponse;
import store.panda.client.analytics.Analytics;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.CountryRepository;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.verification.VerificationPresenter;
import store.panda.client.presentation.base.BasePhoneCheckPresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.FileUtils;
import store.panda.client.presentation.util.PhoneUtils;
import store.panda.client.presentation.util.SubscriptionUtils;

public class RegistrationPresenter extends BasePhoneCheckPresenter<RegistrationView> {

    private final CountryRepository countryProvider;
    private final PreferencesStorage preferencesStorage;
    private final AuthInteractor authRepository;

    /**
     * Pending uploadProfilePhoto request. Each valid submitRegistration unsubscribes it before
     * replacing it.
     */
    private Subscription registerSubscription;
    /**
     * Pending fetchUserInfo request from onSubmitClick, replaced in the same way.
     */
    private Subscription phoneCheckSubscription;


    public RegistrationPresenter(VerificationPresenter verificationPresenter,
                                 CountryRepository countryProvider,
                                 PreferencesStorage preferencesStorage,
                                 AuthInteractor authRepository) {
        super(verificationPresenter);
        this.countryProvider = countryProvider;
        this.preferencesStorage = preferencesStorage;
        this.authRepository = authRepository;
    }

    /**
     * Returns whether the value is non-empty. The flag only decides whether the view is told to
     * show or hide the error, so passing false checks silently. Whitespace is not trimmed here, so
     * "  " counts as valid unless the caller trims first, as submitRegistration and isFormValid
     * do. A null name throws NullPointerException.
     */
    public boolean validateName(String name, boolean shouldUserExistenceValidate) {
        checkAttached();
        if (name.isEmpty()) {
            if (shouldUserExistenceValidate) {
                getView().showNameError();
            }
            return false;
        } else {
            if (shouldUserExistenceValidate) {
                getView().hideErrorName();
            }
            return true;
        }
    }

    /**
     * Records the agreement before opening verification, so a later successful phone check in
     * onSubmitClick skips showPhoneUsageAgreement and goes straight to verification.
     */
    public void proceedToPhoneVerification(final String normalizedPhone) {
        preferencesStorage.setPhoneUsageAgreed();
        getView().enableSimDataSending();
        getView().showPhoneVerificationActivity(normalizedPhone);
    }


    /**
     * Cancels both pending requests so their callbacks no longer reach the view after it detaches.
     */
    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(registerSubscription);
        SubscriptionUtils.unsubscribeIfActive(phoneCheckSubscription);
    }

    /**
     * Shows the calling code of the country the repository reports as current.
     */
    public void loadCallingCode() {
        Country currentCountry = countryProvider.findCurrentCountry();
        getView().setCode(currentCountry.getCallingCode());
    }

    public void onPickPhotoClick() {
        checkAttached();
        getView().checkPermission();
    }

    /**
     * Trims login and name, validates both with errors shown, and only then starts the upload;
     * email, password, gender and photo are passed on unchecked. Example: login "  Ann " becomes
     * "Ann" and passes, while a name of "   " trims to empty, shows the last-name error, and no
     * request is sent.
     */
    public void submitRegistration(String login, String name, final String email, String password, String gender, File photo) {
        checkAttached();
        String fixedLogin = login.trim();
        String fixedName = name.trim();
        boolean isLoginValid = validateName(fixedLogin, true);
        boolean isNameValid = validateLastName(fixedName, true);
        boolean isFormValid = isLoginValid && isNameValid;
        if (isFormValid) {
            getView().hideKeyboard();
            getView().showProgressDialog();
            // Cancels a request still in flight, so after a double submit only the newest request
            // can update the view.
            SubscriptionUtils.unsubscribeIfActive(registerSubscription);
            // Network work runs on the io scheduler and the callbacks run on the Android main
            // thread, because they touch the view.
            registerSubscription = authRepository.uploadProfilePhoto(fixedLogin, fixedName, photo, password, gender, email)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AuthResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the progress dialog is closed and the parsed server
                            // message is shown, and the form stays as filled in.
                            getView().hideProgressDialog();
                            getView().showRegistrationError(ApiErrorParser.parseError(e).getError());
                        }

                        @Override
                        public void onNext(AuthResponse response) {
                            // Success path: record the event, clear cached pictures, broadcast the
                            // login, then close the progress dialog and leave for the main screen.
                            Analytics.trackPlainEvent(Analytics.AnalyticsEventType.REGISTRATION);
                            FileUtils.clearPictureCache();
                            getView().sendSuccessLoginBroadcastEvent();
                            getView().hideProgressDialog();
                            getView().showMainScreen();
                        }
                    });
        }
    }

    private void updateRegisterButton(boolean isFormValid) {
        if (isFormValid) {
            getView().enableRegisterButton();
        } else {
            getView().disableRegisterButton();
        }
    }

    /**
     * Receives the outcome of the permission request that onPickPhotoClick starts through
     * checkPermission.
     */
    public void onPhotoSourceRequested(boolean permissionGranted) {
        checkAttached();
        if (permissionGranted) {
            getView().showImageSourceDialog();
        } else {
            getView().showPickPhotoUnavaliableError();
        }
    }

    /**
     * Refreshes the register button while checking both name fields silently, but shows the phone
     * error whenever the phone flag is false.
     */
    public void onFormChanged(String login, String name, final boolean isPhoneValid) {
        updateRegisterButton(isFormValid(login, false, name, false, isPhoneValid, true));
    }

    /**
     * Like onFormChanged, but shows or hides the first field's error and never shows the phone
     * error.
     */
    public void onPhoneFormChanged(String login, String name, final boolean isPhoneValid) {
        updateRegisterButton(isFormValid(login, true, name, false, isPhoneValid, false));
    }

    /**
     * Mirror of validateName for the second field, using the last-name error views.
     */
    public boolean validateLastName(String login, boolean shouldUserExistenceValidate) {
        checkAttached();
        if (login.isEmpty()) {
            if (shouldUserExistenceValidate) {
                getView().showLastNameError();
            }
            return false;
        } else {
            if (shouldUserExistenceValidate) {
                getView().hideErrorLastname();
            }
            return true;
        }
    }

    /**
     * Combines the phone flag with both name checks, where each boolean says whether that check
     * reports to the view. Both name checks run even when the phone is invalid, so their errors
     * update together. Example: isPhoneValid false with shouldReportPhoneExistence true shows the
     * phone error and returns false whatever the names hold.
     */
    private boolean isFormValid(final String email,
                                boolean isEmailFresh,
                                String username,
                                boolean isUsernameFresh,
                                boolean isPhoneValid,
                                boolean shouldReportPhoneExistence) {
        if (!isPhoneValid && shouldReportPhoneExistence) {
            getView().showPhoneEnterError();
        }

        String fixedLogin = email.trim();
        String fixedName = username.trim();
        boolean isLoginValid = validateName(fixedLogin, isEmailFresh);
        boolean isNameValid = validateLastName(fixedName, isUsernameFresh);

        return isPhoneValid && isLoginValid && isNameValid;
    }

    /**
     * With isRegisterPressed true the view is only asked to register. Otherwise every field is
     * validated with errors shown and, if all pass, the phone is checked on the server.
     */
    public void onSubmitClick(String name, String lastName, final String phone, final boolean isPhoneValid, boolean isRegisterPressed) {
        if (isRegisterPressed) {
            getView().registerUser();
        } else {
            // checking name validity shows errors if any
            boolean isFormValid = isFormValid(name, true, lastName, true, isPhoneValid, true);
            if (isFormValid) {
                getView().hideKeyboard();
                getView().hidePhoneEnterError();
                getView().showProgressDialog();
                SubscriptionUtils.unsubscribeIfActive(phoneCheckSubscription);

                // The server check uses the normalized phone, but on success the raw phone string
                // is what gets passed to the next screen.
                phoneCheckSubscription = authRepository.fetchUserInfo(PhoneUtils.normalizePhone(phone))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<PlaceholderResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                getView().hideProgressDialog();
                                // Only a RegistrationError body produces a message. A phone in
                                // use, alone or together with the email, shows the occupied error.
                                // An email in use alone shows nothing, and any other
                                // RegistrationError shows its text. Other error bodies only hide
                                // the progress dialog.
                                ApiResponse body = ApiErrorParser.parseError(e);
                                if (body instanceof RegistrationError) {
                                    RegistrationError error = (RegistrationError) body;
                                    if (error.isPhoneAlreadyInUse()) {
                                        getView().showPhoneOccupiedError();
                                    } else if (error.arePhoneAndEmailAlreadyInUse()) {
                                        getView().showPhoneOccupiedError();
                                    } else if (error.isEmailAlreadyInUse()) {
                                        // ignore;
                                    } else {
                                        getView().showCheckError(error.getError());
                                    }
                                }
                            }

                            @Override
                            public void onNext(PlaceholderResponse response) {
                                getView().hideProgressDialog();
                                // The agreement flag set by proceedToPhoneVerification decides
                                // whether the user sees the agreement first.
                                if (preferencesStorage.isPhoneUsageAgreed()) {
                                    getView().showPhoneVerificationActivity(phone);
                                } else {
                                    getView().showPhoneUsageAgreement(phone);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Like onFormChanged, but shows or hides the second field's error and not the first, and the
     * phone error is never shown.
     */
    public void onPhoneNumberChanged(String email, String username, final boolean isPhoneValid) {
        updateRegisterButton(isFormValid(email, false, username, true, isPhoneValid, false));
    }
}
