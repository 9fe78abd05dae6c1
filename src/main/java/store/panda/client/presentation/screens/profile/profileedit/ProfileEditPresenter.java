/*
 * Drives the profile edit screen. It loads the cached user profile into the view and checks the
 * name and email fields as they change. It saves edits through the user repository on an io thread
 * and delivers the result on the Android main thread. Each validator reports to the view, by
 * showing or hiding an error, and also returns whether the field passed, so the same helpers serve
 * live edits and the final save. The load and save subscriptions are kept in fields so onDetach
 * can cancel whichever is still running.
 */
package store.panda.client.presentation.screens.profile.profileedit;

import java.io.File;
import java.util.Locale;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.verification.VerificationPresenter;
import store.panda.client.data.model.UserProfile;
import store.panda.client.repository.CountryRepository;
import store.panda.client.repository.UserProfileRepository;
import store.panda.client.presentation.base.BasePhoneCheckPresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.FileUtils;
import store.panda.client.presentation.util.PhoneUtils;
import store.panda.client.presentation.util.SubscriptionUtils;

public class ProfileEditPresenter extends BasePhoneCheckPresenter<ProfileEditView> {

    private final UserProfileRepository userRepository;
    private final CountryRepository countryRepository;

    private Subscription saveSubscription;
    private Subscription profileSubscription;

    public ProfileEditPresenter(VerificationPresenter verificationPresenter, UserProfileRepository userRepository, CountryRepository countryRepository) {
        super(verificationPresenter);
        this.userRepository = userRepository;
        this.countryRepository = countryRepository;
    }

    /**
     * The empty check comes first, so an empty string gets the empty-error rather than the
     * invalid-error. When skipValidation is true, the error is hidden and true is returned
     * whatever the input is.
     */
    private boolean validateEmail(String email, boolean skipValidation) {
        if (!skipValidation) {
            if (email.isEmpty()) {
                getView().showEmailEmptyError();
                return false;
            } else if (!PhoneUtils.isValidEmail(email)) {
                getView().showEmailInvalidError();
                return false;
            }
        }
        getView().hideEmailError();
        return true;
    }

    /**
     * Only emptiness is checked here, so "  " counts as a name unless the caller trims first, as
     * saveProfile does.
     */
    private boolean validateFirstName(String firstName, boolean skipValidation) {
        if (!skipValidation) {
            if (firstName.isEmpty()) {
                getView().showFirstNameEmptyError();
                return false;
            }
        }
        getView().hideFirstNameError();
        return true;
    }

    private boolean validateLastName(String lastName, boolean skipValidation) {
        if (!skipValidation) {
            if (lastName.isEmpty()) {
                getView().showLastNameEmptyError();
                return false;
            }
        }
        getView().hideLastNameError();
        return true;
    }

    public void onChangePhoneNumberSuccess() {
        checkAttached();
        getView().showChangePhoneNumberSuccessMessage();
    }

    public void onShowChangeNumberDialog() {
        checkAttached();
        getView().showDialogChangeNumber();

    }

    public void onFirstNameChanged(String firstName, boolean skipValidation) {
        checkAttached();
        validateFirstName(firstName, skipValidation);
    }

    public void onLastNameChanged(String lastName, boolean skipValidation) {
        checkAttached();
        validateLastName(lastName, skipValidation);
    }

    @Override
    protected void onDetach() {
        // Cancels both requests so their callbacks do not reach a view that is going away; either
        // subscription may never have been started.
        SubscriptionUtils.unsubscribeIfActive(saveSubscription);
        SubscriptionUtils.unsubscribeIfActive(profileSubscription);
    }

    public void loadProfile() {
        // Reads the profile from the repository cache on an io thread and hands it to the view on
        // the main thread.
        profileSubscription = userRepository.getUserFromCache()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfile>() {
                    @Override
                    public void onNext(UserProfile userProfile) {
                        getView().setUserToInterface(userProfile);
                        // Without a saved phone number, preselect the current country's calling code
                        if (userProfile.getPhone() == null || userProfile.getPhone().isEmpty())
                            getView().showDefaultCountryCode(countryRepository.findCurrentCountry().getCallingCode());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parsed error is discarded, so a failed cache read leaves the view
                        // unchanged and shows no message.
                        ApiErrorParser.parseError(e);
                    }
                });
    }

    public void onBackPressed() {
        getView().onBackClick();
    }

    public void onChangePasswordClicked() {
        checkAttached();
        getView().startChangePasswordScreen();
    }

    public void onPhotoClicked() {
        checkAttached();
        getView().checkPermission();
    }

    public void onPasswordChanged() {
        checkAttached();
        getView().showPasswordChanged();
    }

    public void onChangePhoneNumberClicked() {
        checkAttached();
        getView().showChangePhoneNumberScreen();

    }

    public void onEmailChanged(String email, boolean skipValidation) {
        checkAttached();
        // Lowercases but does not trim, so leading or trailing spaces reach
        // PhoneUtils.isValidEmail here, unlike in saveProfile.
        validateEmail(email.toLowerCase(Locale.getDefault()), skipValidation);
    }

    public void onImageSourceResult(boolean granted) {
        checkAttached();
        if (granted) {
            getView().showImageSourceDialog();
        } else {
            getView().showPickPhotoUnavaliableError();
        }
    }

    public void saveProfile(String firstName, String lastName, String email, File photo) {
        firstName = firstName.trim();
        lastName = lastName.trim();
        email = email.trim().toLowerCase(Locale.getDefault());

        if (!validateFields(firstName, lastName, email)) {
            getView().changeSaveButtonState(false);
            return;
        }

        // Cancels a save still in flight, so only the latest request's callbacks reach the view.
        SubscriptionUtils.unsubscribeIfActive(saveSubscription);

        getView().showProgressDialog();
        // This screen supplies only the names, email and photo; the fourth and fifth updateProfile
        // arguments are always null here.
        saveSubscription = userRepository.updateProfile(firstName, lastName, email, null, null, photo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress dialog shown before the request and shows the parsed
                        // server message as text.
                        checkAttached();
                        getView().hideProgressDialog();
                        getView().showTextError(ApiErrorParser.parseError(e).getError());
                    }

                    @Override
                    public void onNext(UserProfile userProfile) {
                        checkAttached();
                        // On success, the cached picture files are cleared before
                        // setResultAndFinish ends the screen; onCompleted has nothing left to do.
                        FileUtils.clearPictureCache();
                        getView().hideProgressDialog();
                        getView().setResultAndFinish();
                    }
                });
    }

    // Runs every validator so that all field errors are shown at once
    private boolean validateFields(String firstName, String lastName, String email) {
        boolean isFirstNameValid = validateFirstName(firstName, false);
        boolean isLastNameValid = validateLastName(lastName, false);
        boolean isEmailValid = validateEmail(email, false);
        return isFirstNameValid && isLastNameValid && isEmailValid;
    }

    public void updateSaveButtonState(String firstName, String lastName, String email) {
        // Checks the raw text, without trimming or lowercasing, and shows no field errors; it only
        // toggles the button. A name of "  " therefore enables saving, and saveProfile then
        // rejects it and disables the button again.
        boolean isAllFilledIn = !(firstName.isEmpty()
                || lastName.isEmpty()
                || (email.isEmpty())
                || !PhoneUtils.isValidEmail(email));
        getView().changeSaveButtonState(isAllFilledIn);
    }
}
