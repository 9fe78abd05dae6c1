// Stand-in for ru.pelraro.libverify.controls.VerificationController (libverify SDK, not in the
// tree and served by no registry): the phone verification flow, run locally as a state machine.
// onStart(phone) checks the number (libphonenumber) and "sends" an SMS code: after SMS_DELAY_MS the
// state becomes ENTER_SMS_CODE. The code that SMS carries is whatever setTestSmsCode was given (a
// test plays the SMS centre; with none set no code is accepted). onEnterSmsCode compares the typed
// code with it: a match completes the verification (onCompleted with the phone in E.164 form, the
// session id and a verification token, which is the confirmed code), anything else reports INCORRECT_SMS_CODE and waits for
// another code. More than MAX_CODE_REQUESTS requests in one session report RATELIMIT. All listener
// calls are made on the main looper.
package ru.pelraro.libverify.controls;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Map;
import java.util.UUID;

import ru.pelraro.libverify.api.VerificationApi;
import ru.pelraro.notify.core.api.UncaughtExceptionListener;
import ru.pelraro.notify.core.utils.LogReceiver;

public abstract class VerificationController {

    public enum State {
        INITIAL, ENTER_SMS_CODE, SUCCEEDED, FAILED
    }

    static final long SMS_DELAY_MS = 500L;
    static final int MAX_CODE_REQUESTS = 5;
    /** A typed code is checked "at the verification server": its answer comes this much later. */
    static final long CHECK_DELAY_MS = 300L;
    private static final String LOG_TAG = "VerificationController";

    private static volatile String testSmsCode;

    protected final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VerificationListener listener;
    private VerificationApi.PhoneNumberCheckSession phoneCheckSession;
    private State state = State.INITIAL;
    private String sessionId;
    private String phone;
    private int codeRequests;

    public VerificationController(Context context) {
        this.context = context;
    }

    /** For tests: the code the next "sent" SMS carries (null: no code is accepted). */
    public static void setTestSmsCode(String code) {
        testSmsCode = code;
    }

    public abstract long getIvrTimeoutDefault();

    public abstract String getVerificationService();

    public abstract int getSmsCodeLengthDefault();

    public abstract Map<String, String> getSmsCodeTemplatesDefault();

    public abstract boolean isSmsCodeNumericDefault();

    public abstract UncaughtExceptionListener getExceptionListener();

    public abstract String[] getAllowedPermissions();

    public abstract String getAlreadyExistingProfileDataJson();

    public abstract LogReceiver getLogReceiver();

    public abstract SharedPreferences getPreferences();

    public synchronized void setListener(VerificationListener listener) {
        this.listener = listener;
    }

    public synchronized VerificationApi.PhoneNumberCheckSession getPhoneCheckSession() {
        if (phoneCheckSession == null) {
            phoneCheckSession = new VerificationApi.PhoneNumberCheckSession();
        }
        return phoneCheckSession;
    }

    /** No SIM card data is read, so there is no number to suggest. */
    public String getSuggestedPhoneNumber() {
        return null;
    }

    public int getSmsCodeLength() {
        return getSmsCodeLengthDefault();
    }

    /** Starts verifying the phone: checks it and requests an SMS code. */
    public synchronized void onStart(String phoneNumber) {
        String normalized = normalize(phoneNumber);
        if (normalized == null) {
            fail(VerificationApi.FailReason.INCORRECT_PHONE_NUMBER);
            return;
        }
        phone = normalized;
        sessionId = UUID.randomUUID().toString();
        codeRequests = 0;
        requestCode();
    }

    /** Asks for the SMS code again. */
    public synchronized void onResendSms() {
        if (sessionId == null) {
            fail(VerificationApi.FailReason.GENERAL_ERROR);
            return;
        }
        requestCode();
    }

    public synchronized void onEnterSmsCode(String code) {
        if (state != State.ENTER_SMS_CODE) {
            report(VerificationApi.FailReason.GENERAL_ERROR);
            return;
        }
        String expected = testSmsCode;
        boolean wellFormed = code != null && code.length() == getSmsCodeLength()
                && (!isSmsCodeNumericDefault() || code.matches("[0-9]+"));
        if (!wellFormed || expected == null || !expected.equals(code)) {
            log("wrong code for session " + sessionId);
            report(VerificationApi.FailReason.INCORRECT_SMS_CODE, CHECK_DELAY_MS);
            return;
        }
        final String id = sessionId;
        final String verifiedPhone = phone;
        // The verification token is the confirmed code itself: the back-end stand-in checks it.
        final String token = code;
        setState(State.SUCCEEDED);
        post(new Call() {
            @Override
            public void to(VerificationListener listener) {
                listener.onCompleted(verifiedPhone, id, token);
            }
        }, CHECK_DELAY_MS);
    }

    /** The app has taken the result: the session ends. */
    public synchronized void onConfirmed() {
        reset();
    }

    public synchronized void onCancel(VerificationApi.CancelReason reason) {
        log("cancelled: " + reason);
        reset();
    }

    /** Forgets the session and the verified phone. */
    public synchronized void softSignOut() {
        reset();
    }

    private void requestCode() {
        codeRequests++;
        if (codeRequests > MAX_CODE_REQUESTS) {
            fail(VerificationApi.FailReason.RATELIMIT);
            return;
        }
        log("SMS code requested for session " + sessionId);
        final String requestedFor = sessionId;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (VerificationController.this) {
                    if (requestedFor.equals(sessionId)) {
                        setState(State.ENTER_SMS_CODE);
                    }
                }
            }
        }, SMS_DELAY_MS);
    }

    private void reset() {
        sessionId = null;
        phone = null;
        codeRequests = 0;
        state = State.INITIAL;
    }

    private void fail(VerificationApi.FailReason reason) {
        sessionId = null;
        phone = null;
        setState(State.FAILED);
        report(reason);
    }

    private void report(final VerificationApi.FailReason reason) {
        report(reason, 0L);
    }

    private void report(final VerificationApi.FailReason reason, long delayMs) {
        post(new Call() {
            @Override
            public void to(VerificationListener listener) {
                listener.onError(reason);
            }
        }, delayMs);
    }

    private void setState(final State newState) {
        state = newState;
        post(new Call() {
            @Override
            public void to(VerificationListener listener) {
                listener.onStateChanged(newState);
            }
        }, 0L);
    }

    private void post(final Call call, long delayMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VerificationListener current;
                synchronized (VerificationController.this) {
                    current = listener;
                }
                if (current != null) {
                    call.to(current);
                }
            }
        }, delayMs);
    }

    private void log(String message) {
        LogReceiver receiver = getLogReceiver();
        if (receiver != null) {
            receiver.d(LOG_TAG, message);
        }
    }

    /** The number in E.164 form, or null when it is not a valid phone number. */
    private static String normalize(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        String text = phoneNumber.trim();
        if (!text.startsWith("+")) {
            text = "+" + text;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsed = util.parse(text, null);
            return util.isValidNumber(parsed) ? util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164) : null;
        } catch (NumberParseException e) {
            return null;
        }
    }

    private interface Call {
        void to(VerificationListener listener);
    }
}
