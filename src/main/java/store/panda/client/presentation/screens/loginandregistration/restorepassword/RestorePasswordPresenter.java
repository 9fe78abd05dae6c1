/*
 * Handles password recovery for an email address. The activity reports edits and focus loss to
 * onEmailChanged, which validates either quietly or with errors. onRestoreClick validates with
 * errors shown, requests the account on the io scheduler, and on the main thread shows either the
 * server's error message or a success dialog. Closing that dialog leads through
 * onSuccessDialogDismissed to returnToLoginScreen, and onDetach cancels a pending request.
 */
package store.panda.client.presentation.screens.loginandregistration.restorepassword;

import android.text.TextUtils;

import java.util.Locale;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.model.Placeholder;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.PhoneUtils;
import store.panda.client.presentation.util.SubscriptionUtils;

public class RestorePasswordPresenter extends BasePresenter<RestorePasswordView> {

    private final AuthInteractor authRepository;

    private Subscription restoreSubscription;

    public RestorePasswordPresenter(AuthInteractor authRepository) {
        this.authRepository = authRepository;
    }

    public void onEmailChanged(String email, boolean skipNotifyingErrors) {
        checkAttached();
        // The address is lower-cased only for this check. onRestoreClick validates and sends the
        // text as typed.
        String fixedEmail = email.toLowerCase(Locale.getDefault());
        validateEmail(fixedEmail, skipNotifyingErrors);
    }

    public void onRestoreClick(String email) {
        checkAttached();
        if (!validateEmail(email, false)) {
            return;
        }

        getView().showProgressDialog();
        // Cancels any earlier request so only the latest result reaches the view.
        SubscriptionUtils.unsubscribeIfActive(restoreSubscription);
        restoreSubscription = authRepository.fetchAccount(email)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Placeholder>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both callbacks confirm the view is still attached before using it,
                        // because they arrive asynchronously on the main thread.
                        checkAttached();
                        getView().hideProgressDialog();
                        getView().showSnackbarError(ApiErrorParser.parseError(e).getError());
                    }

                    @Override
                    public void onNext(Placeholder response) {
                        checkAttached();
                        getView().hideProgressDialog();
                        getView().showSuccessDialog();
                    }
                });
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(restoreSubscription);
    }

    public void onBackClick() {
        getView().onBackCLick();
    }

    public void onSuccessDialogDismissed() {
        checkAttached();
        getView().hideProgressDialog();
        getView().returnToLoginScreen();
    }

    /**
     * With skipNotifyingErrors true the value is not checked and just counts as valid. Otherwise
     * an empty value is reported before the format. The format check is PhoneUtils.isValidEmail.
     */
    private boolean validateEmail(String email, boolean skipNotifyingErrors) {
        if (skipNotifyingErrors) {
            getView().hideEmailError();
            return true;
        }

        // TextUtils.isEmpty treats null as empty, so a null email gets the empty-field error
        // rather than an exception.
        if (TextUtils.isEmpty(email)) {
            getView().showEmailEmptyError();
            return false;
        }

        if (!PhoneUtils.isValidEmail(email)) {
            getView().showEmailInvalidError();
            return false;
        }

        getView().hideEmailError();
        return true;
    }
}
