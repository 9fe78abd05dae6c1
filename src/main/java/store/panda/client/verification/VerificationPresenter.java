/*
 * Turns VerificationController callbacks into two RxJava streams. requestCode starts or resends
 * verification and returns a fresh stream that emits true when the controller enters the SMS code
 * state. submitSmsCode passes the code on and returns a fresh stream that receives the
 * VerificationResult from onCompleted. onError sends each failure, wrapped in
 * VerificationException, to whichever stream is still observed, and the remaining methods hand
 * calls straight to the controller.
 */
package store.panda.client.verification;

import android.text.TextUtils;

import rx.Observable;

import rx.subjects.PublishSubject;

import ru.pelraro.libverify.api.VerificationApi;
import ru.pelraro.libverify.controls.VerificationController;
import ru.pelraro.libverify.controls.VerificationListener;

import store.panda.client.data.model.VerificationResult;

public class VerificationPresenter implements VerificationListener {

    private final PandaVerificationController controller;
    private PublishSubject<VerificationResult> completionSubject;
    private PublishSubject<Boolean> smsCodeEntered;

    public VerificationPresenter(PandaVerificationController controller) {
        this.controller = controller;
        // Registers this presenter to receive the controller callbacks handled below.
        controller.setListener(this);
        smsCodeEntered = PublishSubject.create();
        completionSubject = PublishSubject.create();
    }

    public Observable<Boolean> requestCode(String phone, boolean resendSms) {
        if (resendSms) {
            controller.onResendSms();
        } else {
            controller.onStart(phone);
        }
        // A new subject for each request, so a stream already ended by an earlier onError does not
        // block a new one; subscribers to an older stream see nothing further.
        smsCodeEntered = PublishSubject.create();
        return smsCodeEntered;
    }

    public String getVerificationService() {
        return controller.getVerificationService();
    }

    public VerificationApi.PhoneNumberCheckSession getPhoneCheckSession() {
        return controller.getPhoneCheckSession();
    }

    public String getSuggestedPhoneNumber() {
        return controller.getSuggestedPhoneNumber();
    }

    public void softSignOut() {
        controller.softSignOut();
    }

    public void confirm() {
        controller.onConfirmed();
    }

    public int getSmsCodeLength() {
        return controller.getSmsCodeLength();
    }

    @Override
    public void onCompleted(String id, String phone, String login) {
        // The id argument is ignored; only phone and login reach subscribers.
        completionSubject.onNext(new VerificationResult(phone, login));
    }

    @Override
    public void onCompletedWithUserId(String id, String phone, String login) {

    }

    @Override
    public void onError(VerificationApi.FailReason failReason) {
        // The failure goes to the code request stream if it is still in use, otherwise to the completion stream
        if (smsCodeEntered.hasObservers()) {
            smsCodeEntered.onError(new VerificationException(failReason));
        }
        else {
            completionSubject.onError(new VerificationException(failReason));
        }
    }

    @Override
    public void onIvrCallError(VerificationApi.FailReason failReason) {
    }

    @Override
    public void onIvrTimeoutUpdated() {

    }

    @Override
    public void onProgress(boolean mayHaveMore) {

    }

    @Override
    public void onSmsCodeReceived(String smsCode) {
    }

    @Override
    public void onPhoneNumberSearchResult(String phoneNumber) {

    }

    @Override
    public void onStateChanged(VerificationController.State state) {
        // Only the ENTER_SMS_CODE state is passed on; every other state change is ignored.
        if (state == VerificationController.State.ENTER_SMS_CODE) {
            smsCodeEntered.onNext(true);
        }
    }

    @Override
    public void onIvrCallCompleted() {
    }

    public Observable<VerificationResult> submitSmsCode(String code) {
        // A null or empty code is not sent to the controller, but a new completion stream is still
        // created and returned.
        if (!TextUtils.isEmpty(code)) {
            controller.onEnterSmsCode(code);
        }
        // Replaced on every submission for the same reason as the code request stream: a subject
        // that has received onError cannot emit again.
        completionSubject = PublishSubject.create();
        return completionSubject;
    }

    public void cancel() {
        controller.onCancel(VerificationApi.CancelReason.OK);
    }

    /**
     * Carries the controller's FailReason to subscribers; the package-private constructor means
     * only this package creates it.
     */
    public static class VerificationException extends IllegalStateException {

        private final VerificationApi.FailReason reason;

        VerificationException(VerificationApi.FailReason reason) {
            this.reason = reason;
        }

        public VerificationApi.FailReason getReason() {
            return reason;
        }
    }

}
