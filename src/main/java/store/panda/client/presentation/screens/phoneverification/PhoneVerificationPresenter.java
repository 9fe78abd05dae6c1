/*
 * Drives phone verification for its view. It sends a code request and submits codes through the
 * repository, each as an Rx subscription run on the io scheduler and observed on the Android main
 * thread. All live subscriptions share one CompositeSubscription, which is cleared before every
 * new request or code submission and handed to SubscriptionUtils on detach. A successful send
 * enables code input and starts the countdown, and a failed send maps the error to one of three
 * dialogs. A code result confirms with the repository and finishes the screen with that result.
 */
package store.panda.client.presentation.screens.phoneverification;

import android.text.TextUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import ru.pelraro.libverify.api.VerificationApi;

import store.panda.client.data.model.VerificationResult;
import store.panda.client.verification.VerificationPresenter;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;

public class PhoneVerificationPresenter extends BasePresenter<PhoneVerificationView> {

    /**
     * Source of SMS requests, code checks, confirm and cancel; its getSmsCodeLength sets both the
     * input limit and the trigger length in onCodeChanged.
     */
    private final VerificationPresenter repository;

    /**
     * clear unsubscribes the current entries but keeps the composite usable for the next add.
     */
    private CompositeSubscription subscriptions3;

    public PhoneVerificationPresenter(VerificationPresenter repository) {
        this.repository = repository;
        this.subscriptions3 = new CompositeSubscription();
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeComposite(subscriptions3);
    }

    public void setRepeatEnabled(boolean enabled) {
        checkAttached();
        getView().setButtonRepeatEnabled(enabled);
    }

    public void clearRepository() {
        repository.cancel();
    }

    public void cancelVerification() {
        checkAttached();
        clearRepository();
        getView().finishScreen();
    }

    /**
     * Shows progress and disables resend, then replaces any running work with two subscriptions: a
     * code submission with a null code, and the send request.
     */
    public void requestCode(String phone, boolean explicitRequest) {
        checkAttached();

        getView().showProgressDialog();
        getView().setButtonRepeatEnabled(false);
        // Clearing first cancels an earlier send or code check, so their callbacks cannot reach
        // the view after this new request.
        subscriptions3.clear();
        // A submitSmsCode subscription with a null code is registered alongside the send; its
        // onNext and onError take the same finish or error path as a typed code.
        subscriptions3.add(createCodeSubscription(null));
        subscriptions3.add(createSendCodeSubscription(phone, explicitRequest));
    }

    public void onCodeChanged(String code) {
        // Acts only when the typed length equals the repository's code length, e.g. with a length
        // of 6 a fifth digit does nothing and the sixth starts a check. The clear drops the
        // null-code subscription and any send still running.
        if (code.length() == repository.getSmsCodeLength()) {
            getView().showProgressDialog();
            subscriptions3.clear();
            subscriptions3.add(createCodeSubscription(code));
        }
    }

    private Subscription createCodeSubscription(String code) {
        return repository.submitSmsCode(code)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VerificationResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgressDialog();
                        getView().showSmsCodeError(getErrorMessage(e));
                    }

                    @Override
                    public void onNext(VerificationResult verificationResult) {
                        // repository.confirm runs before progress and keyboard are hidden and the
                        // result is returned to the caller.
                        repository.confirm();
                        getView().hideProgressDialog();
                        getView().hideKeyboard();
                        getView().finishScreenWithResult(verificationResult);
                    }
                });
    }

    private Subscription createSendCodeSubscription(String phone, boolean explicitRequest) {
        return repository.requestCode(phone, explicitRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorParser.parseError(e);
                        getView().hideProgressDialog();
                        // A failed send re-enables resend immediately rather than waiting for the
                        // countdown.
                        getView().setButtonRepeatEnabled(true);
                        if (e instanceof VerificationPresenter.VerificationException) {
                            VerificationApi.FailReason reason = ((VerificationPresenter.VerificationException) e).getReason();
                            String message = getErrorMessage(e);
                            // An incorrect number or a rate limit closes the screen through
                            // showLockedPhoneError. Other verification reasons show a plain
                            // dialog, and non-verification errors offer retry or cancel.
                            if (VerificationApi.FailReason.INCORRECT_PHONE_NUMBER == reason || VerificationApi.FailReason.RATELIMIT == reason) {
                                getView().showLockedPhoneError(message);
                            } else {
                                getView().showPhoneVerifyDialog(message, explicitRequest);
                            }
                        } else {
                            getView().showErrorSendPhoneDialog();
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        getView().hideProgressDialog();
                        // A successful send keeps resend disabled until the countdown's onFinish
                        // enables it, and sizes the input from the repository's code length.
                        getView().setButtonRepeatEnabled(false);
                        getView().startCountdownTimer();
                        getView().initCodeInput(repository.getSmsCodeLength());
                    }
                });
    }

    /**
     * Prefers the fail reason's description. When that is null or empty, or the error is not a
     * VerificationException, it falls back to ApiErrorParser's error text.
     */
    private String getErrorMessage(Throwable e) {
        String errorMessage = null;
        if (e instanceof VerificationPresenter.VerificationException) {
            VerificationPresenter.VerificationException ex = (VerificationPresenter.VerificationException) e;
            errorMessage = ex.getReason().getDescription();
        }
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = ApiErrorParser.parseError(e).getError();
        }
        return errorMessage;
    }
}
