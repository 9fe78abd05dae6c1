/*
 * Validates the password form and sends the change request. Each field check shows or hides one
 * error on the attached view. With isFullCheck true a check passes and clears its error without
 * looking at the text; with false it applies the 6 to 50 length rule and, for the confirmation,
 * also requires it to equal the new password. savePassword trims the texts and checks all three
 * strictly before it starts the request. The result comes back on the main thread, hides the
 * progress dialog, and then either finishes the screen or shows the parsed error.
 */
package store.panda.client.presentation.screens.profile.passwordedit;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.model.UserProfile;
import store.panda.client.repository.UserProfileRepository;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;

public class PasswordEditPresenter extends BasePresenter<PasswordEditView> {

    private final UserProfileRepository repository;
    /**
     * Holds the running update request so that a new save or a detach can cancel it.
     */
    private Subscription subscription;

    public PasswordEditPresenter(UserProfileRepository repository) {
        this.repository = repository;
    }

    public void checkCurrentPassword(String currentPassword, boolean isFullCheck) {
        checkAttached();
        validateCurrentPassword(currentPassword, isFullCheck);
    }

    public void checkNewPassword(String newPassword, boolean isFullCheck) {
        checkAttached();
        validateNewPassword(newPassword, isFullCheck);
    }

    public void checkNewPasswordConfirmation(String newPasswordConfirmation, String newPassword, boolean isFullCheck) {
        checkAttached();
        validateNewPasswordConfirmation(newPasswordConfirmation, newPassword, isFullCheck);
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(subscription);
    }

    public void onNavigateBack() {
        checkAttached();
        getView().onBackClick();
    }

    public void savePassword(String currentPassword, String newPassword, String newPasswordConfirmation) {
        // Trimming happens only here, not in updateSaveButtonState. For example, "abc   " has 6
        // characters and enables the button, but it trims to "abc", fails the length check, shows
        // the error and switches the button state off.
        currentPassword = currentPassword.trim();
        newPassword = newPassword.trim();
        newPasswordConfirmation = newPasswordConfirmation.trim();

        if (!isFormValid(currentPassword, newPassword, newPasswordConfirmation)) {
            getView().changeSaveButtonState(false);
            return;
        }

        // Cancels an earlier request that is still running, so after repeated saves only the
        // latest one reports back.
        SubscriptionUtils.unsubscribeIfActive(subscription);

        // Only the current and new passwords are passed; the other four arguments are null. The
        // call runs on the io scheduler and its callbacks run on the main thread, where the view
        // may be touched.
        subscription = repository
                .updateProfile(null, null, null, currentPassword, newPassword, null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        checkAttached();
                        getView().hideProgressDialog();
                        getView().showTextError(ApiErrorParser.parseError(error).getError());
                    }

                    @Override
                    public void onNext(UserProfile userProfile) {
                        checkAttached();
                        getView().hideProgressDialog();
                        getView().setResultAndFinish();
                    }
                });
    }

    private boolean isFormValid(String currentPassword, String newPassword, String newPasswordConfirmation) {
        // All three validations run before their results are combined, instead of
        // short-circuiting, so every field's error is updated at once.
        boolean validCurrentPassword = validateCurrentPassword(currentPassword, false);
        boolean validNewPassword = validateNewPassword(newPassword, false);
        boolean validNewPasswordConfirm = validateNewPasswordConfirmation(newPasswordConfirmation, newPassword, false);
        return validCurrentPassword && validNewPassword && validNewPasswordConfirm;
    }

    // A password must be 6 to 50 characters long
    private boolean isPasswordLengthValid(String currentPassword) {
        // For example, "abcde" (5 characters) and any 51-character text fail, while "abcdef" (6
        // characters) passes.
        return currentPassword.length() >= 6 && currentPassword.length() <= 50;
    }

    public void updateSaveButtonState(String currentPassword, String newPassword, String newPasswordConfirmation) {
        // Enables the button only when all three lengths pass and the confirmation equals the new
        // password; no error messages change here.
        getView().changeSaveButtonState(isPasswordLengthValid(currentPassword)
                && isPasswordLengthValid(newPassword)
                && isPasswordLengthValid(newPasswordConfirmation)
                && newPasswordConfirmation.equals(newPassword));
    }

    private boolean validateCurrentPassword(String currentPassword, boolean isFullCheck) {
        if (isFullCheck || isPasswordLengthValid(currentPassword)) {
            getView().hideCurrentPasswordError();
            return true;
        } else {
            getView().showCurrentPasswordInvalidError();
            return false;
        }
    }

    private boolean validateNewPassword(String newPassword, boolean isFullCheck) {
        if (isFullCheck || isPasswordLengthValid(newPassword)) {
            getView().hideNewPasswordError();
            return true;
        } else {
            getView().showNewPasswordInvalidError();
            return false;
        }
    }

    private boolean validateNewPasswordConfirmation(String newPasswordConfirmation, String newPassword, boolean isFullCheck) {
        boolean length = isPasswordLengthValid(newPasswordConfirmation);
        // Length is checked before equality, so a too-short confirmation shows the length error
        // even when it also differs from the new password.
        if (!isFullCheck && !length) {
            getView().showNewPasswordConfirmationInvalidError();
            return false;
        }

        boolean equal = newPasswordConfirmation.equals(newPassword);
        if (!isFullCheck && !equal) {
            getView().showNewPasswordConfirmationEqualsError();
            return false;
        }
        getView().hideNewPasswordConfirmationError();
        return true;
    }

}
