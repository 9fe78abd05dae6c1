/*
 * Screen that asks for an SMS code sent to the phone number given in its start intent, with
 * progress, error dialogs and a 30-second resend countdown. Every action is delegated to the
 * injected presenter, and the screen implements the view interface the presenter calls back. A
 * code request goes out in onCreate; a successful send then triggers initCodeInput,
 * startCountdownTimer and setButtonRepeatEnabled. Typed text flows through SmsCodeWatcher to the
 * presenter. A successful check returns the phone, token and session id through setResult under
 * the EXTRA_RESULT_* keys.
 */
package store.panda.client.presentation.screens.phoneverification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.data.model.VerificationResult;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.PhoneUtils;
import store.panda.client.presentation.util.UiUtils;

public class PhoneVerificationActivity extends BaseDaggerActivity implements PhoneVerificationView {

    public static final int REQ_VERIFY_PHONE = 10;

    private static final String EXTRA_PHONE = "ru.handh.jin.EXTRA.phone";
    public static final String EXTRA_RESULT_PHONE = "ru.handh.jin.EXTRA.resultPhone";
    public static final String EXTRA_RESULT_LIBVERIFY_TOKEN = "ru.handh.jin.EXTRA.token";
    public static final String EXTRA_RESULT_LIBVERIFY_SESSION_ID = "ru.handh.jin.EXTRA.sessionId";

    /**
     * Countdown length and tick interval in milliseconds: 30 seconds, with one tick each second.
     */
    private static final int TIMER_COUNT = 30000;
    private static final int TIMER_INTERVAL_TICK = 1000;

    Toolbar toolbar;
    TextView textViewPhoneVerificationMessage;
    Button buttonPhoneVerificationRepeat;
    TextView textViewPhoneVerificationTimer;
    EditText viewCodeInput;

    PhoneVerificationPresenter verificationPresenter;

    String phone;

    CountDownTimer countDownTimer;

    ProgressDialog progressDialog;

    /**
     * A single watcher instance is kept for the screen's lifetime, so initCodeInput can remove it
     * and add it back without duplicates.
     */
    private final SmsCodeWatcher smsCodeWatcher = new SmsCodeWatcher();

    /**
     * Builds the intent that starts this screen with the phone to verify under EXTRA_PHONE;
     * onCreate reads the phone back from it.
     */
    public static Intent createStartIntent(Context context, String phone) {
        Intent startIntent = new Intent(context, PhoneVerificationActivity.class);
        startIntent.putExtra(EXTRA_PHONE, phone);
        return startIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verification);
        ButterKnife.bind(this);
        activityComponent().inject(this);
        // Views must be bound and the presenter injected before attachView, because
        // verificationPresenter stays null until inject fills it and the presenter's callbacks
        // touch these views.
        verificationPresenter.attachView(this);

        phone = getIntent().getStringExtra(EXTRA_PHONE);

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        // Counts down 30000 ms in 1000 ms ticks. onTick shows whole seconds left because the
        // division truncates, e.g. 29999 ms remaining shows 29.
        countDownTimer = new CountDownTimer(TIMER_COUNT, TIMER_INTERVAL_TICK) {
            @Override
            public void onTick(long millisUntilFinished) {
                textViewPhoneVerificationTimer.setVisibility(View.VISIBLE);
                textViewPhoneVerificationTimer.setText(getString(R.string.phone_verification_timer, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                textViewPhoneVerificationTimer.setVisibility(View.GONE);
                // The presenter toggles the resend button through setButtonRepeatEnabled, which
                // also hides the timer text when enabling.
                verificationPresenter.setRepeatEnabled(true);
            }
        };

        UiUtils.setWhiteBackNavigation(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        textViewPhoneVerificationMessage.setText(getString(R.string.phone_verification_message, PhoneUtils.formatPhoneNumber(phone)));

        String retryText = getString(R.string.sms_confirmation_button_get_code_again);
        Spannable s = new SpannableString(retryText);
        s.setSpan(new UnderlineSpan(), 0, retryText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        buttonPhoneVerificationRepeat.setText(s);
        buttonPhoneVerificationRepeat.setOnClickListener(v -> verificationPresenter.requestCode(phone, false));

        verificationPresenter.requestCode(PhoneUtils.normalizePhone(phone), false);
        // Input stays disabled until a successful send reaches initCodeInput, which sets the
        // allowed length and enables it.
        viewCodeInput.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The repository is cleared before the view is detached. The timer is cancelled afterwards
        // so no later tick updates this finished screen.
        verificationPresenter.clearRepository();
        verificationPresenter.detachView();
        progressDialog.dismiss();
        countDownTimer.cancel();
    }

    @Override
    public void setButtonRepeatEnabled(boolean enabled) {
        buttonPhoneVerificationRepeat.setEnabled(enabled);
        if (enabled) {
            buttonPhoneVerificationRepeat.setTextColor(ContextCompat.getColor(this, R.color.white));
            textViewPhoneVerificationTimer.setVisibility(View.GONE);
            // Enabling resend stops any running countdown, so a stale onTick can no longer show
            // the timer again.
            if (countDownTimer != null) countDownTimer.cancel();
        } else {
            buttonPhoneVerificationRepeat.setTextColor(ContextCompat.getColor(this, R.color.white_opacity));
            textViewPhoneVerificationTimer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initCodeInput(int codeLength) {
        // Removing before adding keeps exactly one watcher attached when a resend calls
        // initCodeInput again; otherwise each change would reach onCodeChanged twice.
        viewCodeInput.removeTextChangedListener(smsCodeWatcher);
        viewCodeInput.addTextChangedListener(smsCodeWatcher);
        // Caps the typed text at the code length, so it never grows past the length that
        // onCodeChanged compares against.
        viewCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        viewCodeInput.setEnabled(true);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void showSmsCodeError(String errorMessage) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.phone_verification_error_send_sms_title)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.dialog_action_ok, (dialogInterface, i) -> {
                })
                .show();
    }

    @Override
    public void startCountdownTimer() {
        if (countDownTimer != null) {
            // Cancelling and then starting restarts the countdown from 30 seconds on each
            // successful send, instead of leaving an older run ticking.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    public void showLockedPhoneError(String message) {
        // The dialog cannot be cancelled and its only button hides the keyboard and closes the
        // screen, so the user must leave after this error.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
                    UiUtils.hideKeyboard(this);
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void showPhoneVerifyDialog(String message, boolean explicitRequest) {
        // A null or empty message falls back to a generic error string. When the request was
        // explicit, the dialog can be closed only with OK.
        new AlertDialog.Builder(this)
                .setMessage(TextUtils.isEmpty(message) ? getString(R.string.points_action_error_alert_message) : message)
                .setPositiveButton(R.string.dialog_action_ok, null)
                .setCancelable(!explicitRequest)
                .show();
    }

    @Override
    public void showErrorSendPhoneDialog() {
        // Offers a choice: retry the send with the stored phone, or abandon verification, which
        // cancels the repository and closes the screen.
        new AlertDialog.Builder(this)
                .setMessage(R.string.points_action_error_alert_message)
                .setPositiveButton(R.string.phone_verification_error_dialog_send_sms, (dialog, which) -> {
                    verificationPresenter.requestCode(phone, false);
                })
                .setNegativeButton(R.string.common_action_cancel, (dialog, which) -> {
                    verificationPresenter.cancelVerification();
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void finishScreenWithResult(VerificationResult verificationResult) {
        // Returns RESULT_OK with the phone as it was passed in, plus the token and session id from
        // the verification result.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_PHONE, phone);
        intent.putExtra(EXTRA_RESULT_LIBVERIFY_TOKEN, verificationResult.getToken());
        intent.putExtra(EXTRA_RESULT_LIBVERIFY_SESSION_ID, verificationResult.getSessionId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideKeyboard(this);
    }

    @Override
    public void finishScreen() {
        finish();
    }

    /**
     * Forwards every text change to the presenter, which ignores it until the length matches the
     * expected code length.
     */
    private class SmsCodeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            verificationPresenter.onCodeChanged(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Shows a wrong-code-length message with an OK button that only closes the dialog. Unlike the
     * methods above, it is not part of the view interface.
     */
    public void showCodeLengthError() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.phone_verification_error_dialog_wrong_sms_code_length)
                .setPositiveButton(R.string.dialog_action_ok, (dialogInterface, i) -> {
                }).show();
    }

}
