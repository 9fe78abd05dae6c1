// Stand-in for ru.pelraro.libverify.controls.VerificationListener (libverify SDK, not in the tree
// and served by no registry): told how a phone verification goes (see VerificationController).
package ru.pelraro.libverify.controls;

import ru.pelraro.libverify.api.VerificationApi;

public interface VerificationListener {

    /** Verified: the verified phone (E.164), session id and the verification token. */
    void onCompleted(String phone, String id, String login);

    void onCompletedWithUserId(String id, String phone, String login);

    void onError(VerificationApi.FailReason failReason);

    void onIvrCallError(VerificationApi.FailReason failReason);

    void onIvrTimeoutUpdated();

    void onProgress(boolean mayHaveMore);

    void onSmsCodeReceived(String smsCode);

    void onPhoneNumberSearchResult(String phoneNumber);

    void onStateChanged(VerificationController.State state);

    void onIvrCallCompleted();
}
