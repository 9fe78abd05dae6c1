/*
 * Runs the screen where the user enters a new phone number and hands each decision to the
 * presenter. A tap on the enter button sends the formatted number and the phoneEnterDone flag to
 * verifyPhone. If the presenter's check succeeds, openPhoneVerifyScreen starts the verification
 * screen with request code 10. That screen's result supplies the number, token and session id,
 * which go to changePhone, and success ends in backToProfileEditSreeen returning the number. The
 * token, session id and phoneEnterDone are kept as fields because later callbacks and the retry
 * dialog read them.
 */
package store.panda.client.presentation.screens.profile.phonechange;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.loginandregistration.selectcallingcode.CountriesActivity;
import store.panda.client.presentation.screens.phoneverification.PhoneVerificationActivity;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.PhoneInputFormatter;
import store.panda.client.presentation.util.ToolbarScrollListener;
import store.panda.client.presentation.util.UiUtils;

public class PhoneChangeActivity
        extends BaseDaggerActivity
        implements PhoneChangeView, PhoneInputFormatter.PhoneVerificationListener {

    /**
     * Intent extra key under which createStartIntent stores the current phone and onCreate reads
     * it back for setInitialPhone.
     */
    private static final String EXTRA_PHONE = "ru.handh.jin.EXTRA.phone";
    /**
     * Alphas used by changeEnterButtonState: full for an enabled enter button, half for a disabled
     * one.
     */
    public static final float NO_ALPHA = 1.0f;
    public static final float HALF_ALPHA = 0.5f;

    /**
     * Package-visible so that ButterKnife.bind in onCreate can assign it through
     * PhoneChangeActivity_ViewBinding, as with the other view fields below.
     */
    Toolbar toolbarPhoneChange;

    ScrollView scrollView;

    TextInputLayout textInputLayoutPhone;

    Button buttonEnterPhone;

    TextView textViewCountryCode;

    /**
     * Package-visible so that PhoneChangeActivityMembersInjector can assign it when
     * activityComponent().inject runs.
     */
    PhoneChangePresenter phoneChangePresenter;

    private PhoneInputFormatter formatter;
    private ProgressDialog progressDialog;
    /**
     * Last state reported by onPhoneVerificationStateChanged; verifyPhone uses it to choose
     * between checking the number and showing a format error.
     */
    private Boolean phoneEnterDone;
    /**
     * Token and session id returned by the verification screen; kept so the retry in
     * showchangePhoneErrorDialog can resend changePhone with the same values.
     */
    private String libverifyToken;
    private String libverifySessionId;
    /**
     * Held so that onDestroy removes the same listener instance that onCreate added.
     */
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;

    public static Intent createStartIntent(Context context, String phone) {
        // Records a navigation analytics event each time a start intent is built, not when the
        // screen actually opens.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_CHANGE_PHONE_NUMBER,
                new Parameter[0]);

        Intent intent = new Intent(context, PhoneChangeActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change);
        // Views must be bound and the presenter injected before attachView and the setup below,
        // which all dereference those fields.
        ButterKnife.bind(this);
        activityComponent().inject(this);
        phoneChangePresenter.attachView(this);
        toolbarPhoneChange.setTitle(R.string.profile_change_phone_controller_title);
        UiUtils.setBackNavigation(this, toolbarPhoneChange);
        // The lambda reads formatter only when clicked, so it sees the instance assigned on the
        // following lines.
        buttonEnterPhone.setOnClickListener(v -> phoneChangePresenter.verifyPhone(formatter.getPhoneNumberText(), phoneEnterDone));
        // The formatter drives the country-code label and the phone edit text with the presenter's
        // verification service and session, and reports back through onPhoneVerificationError and
        // onPhoneVerificationStateChanged.
        formatter = new PhoneInputFormatter(textViewCountryCode,
                textInputLayoutPhone.getEditText(),
                phoneChangePresenter.getVerificationService(),
                phoneChangePresenter.getVerificationSession(),
                this);
        formatter.attach();

        textViewCountryCode.setOnClickListener(v -> phoneChangePresenter.openCountrySelect());
        progressDialog = DialogUtils.createProgressDialog(this);
        // A non-empty phone fills the whole number; otherwise the presenter puts only the current
        // country's calling code in place.
        phoneChangePresenter.setInitialPhone(getIntent().getStringExtra(EXTRA_PHONE));

        onScrollChangedListener = new ToolbarScrollListener(scrollView, toolbarPhoneChange);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
    }

    @Override
    protected void onDestroy() {
        // Teardown undoes onCreate: the scroll listener is removed, the formatter detached, and
        // detaching the presenter cancels its pending requests before the activity is destroyed.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);

        formatter.detach();
        phoneChangePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showchangePhoneErrorDialog() {
        // Shown when changePhone fails: OK retries changePhone with the current text and the
        // stored token and session id, while Cancel only dismisses.
        final AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setMessage(R.string.phone_change_error)
                .setPositiveButton(R.string.dialog_action_ok, (di, i) -> {
                    di.dismiss();
                    phoneChangePresenter.changePhone(formatter.getPhoneNumberText(), libverifyToken, libverifySessionId);
                })
                .setNegativeButton(R.string.common_action_cancel, (di, i) -> di.dismiss())
                .create().show();
    }

    @Override
    public void showPhoneOccupiedError() {
        textInputLayoutPhone.setError(getString(R.string.login_error_phone_occupied));
    }

    @Override
    public void hidePhoneOccupiedError() {
        // Setting an empty string clears the error that showPhoneOccupiedError or
        // showPhoneVerificationError put on the input layout.
        textInputLayoutPhone.setError("");
    }

    @Override
    public void setCode(int code) {
        formatter.setCountryCodeValue(String.valueOf(code));
    }

    @Override
    public void setPhone(String phone) {
        textInputLayoutPhone.getEditText().setText(phone);

        // The guard skips moving the cursor for a null or empty phone; otherwise the cursor goes
        // to the end, e.g. after index 10 for a ten-character phone.
        if (!TextUtils.isEmpty(phone)) {
            textInputLayoutPhone.getEditText().setSelection(phone.length());
        }
    }

    @Override
    public void setPhoneNumber(String phone) {
        // Unlike setPhone, the full number including its calling code goes through the formatter
        // rather than straight into the edit text.
        formatter.setPhoneNumberWithCode(phone);
    }

    @Override
    public void onPhoneVerificationError(String error) {
        // Formatter errors go through the presenter, which calls showPhoneVerificationError to
        // show them on the input layout.
        phoneChangePresenter.showVerificationError(error);
    }

    @Override
    public void showPhoneVerificationActivity(String phone) {
        // Uses request code 10 like openPhoneVerifyScreen, so its result is handled by the same
        // branch of onActivityResult.
        startActivityForResult(PhoneVerificationActivity.createStartIntent(this, phone), 10);
    }

    @Override
    public void onPhoneVerificationStateChanged(boolean verified) {
        // The presenter calls back changeEnterButtonState, so the button follows the verified
        // state; the flag is stored for the next tap.
        phoneChangePresenter.updateEnterButtonState(verified);
        phoneEnterDone = verified;
    }

    @Override
    public void changeEnterButtonState(boolean enabled) {
        // Only clickability and alpha change: with enabled false the button is drawn at 0.5 alpha
        // and taps are ignored.
        buttonEnterPhone.setClickable(enabled);
        buttonEnterPhone.setAlpha(enabled ? NO_ALPHA : HALF_ALPHA);
    }

    @Override
    public void showCheckError(String message) {
        UiUtils.showSnackbar(toolbarPhoneChange, message);
    }

    @Override
    public void openPhoneVerifyScreen(String phone) {
        // Starts the verification screen for the number currently held by the formatter, under
        // request code 10.
        startActivityForResult(PhoneVerificationActivity.createStartIntent(this, formatter.getPhoneNumberText()), 10);
    }

    @Override
    public void showPhoneVerificationError(String error) {
        textInputLayoutPhone.setError(error);
    }

    @Override
    public void showPhoneFormatError() {
        UiUtils.showSnackbar(toolbarPhoneChange, getString(R.string.phone_change_format));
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
    public void showSelectedCountryCode(String code) {
        textViewCountryCode.setText(code);
    }

    @Override
    public void showCountryCodeSelectScreen() {
        // Request code 11 routes the chosen country back through onActivityResult to
        // selectCountryCode.
        startActivityForResult(CountriesActivity.Companion.createIntent(this), 11);
    }

    @Override
    public void backToProfileEditSreeen() {
        // Tracks the confirm event, returns the formatted number under the result-phone key with
        // RESULT_OK, and closes the screen.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_CHANGE_PHONE_NUMBER_CONFIRM,
                new Parameter[0]);

        Intent intent = new Intent();
        intent.putExtra("ru.handh.jin.EXTRA.resultPhone", formatter.getPhoneNumberText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a screen closed with back, are ignored for both
        // request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // phone verification screen
                case 10:
                    // The returned number replaces the field, and the token and session id are
                    // stored before changePhone so that a failed attempt can be retried from the
                    // error dialog.
                    formatter.setPhoneNumberWithCode(data.getStringExtra("ru.handh.jin.EXTRA.resultPhone"));
                    libverifyToken = data.getStringExtra("ru.handh.jin.EXTRA.token");
                    libverifySessionId = data.getStringExtra("ru.handh.jin.EXTRA.sessionId");
                    phoneChangePresenter.changePhone(formatter.getPhoneNumberText(),libverifyToken, libverifySessionId);
                    break;
                // country code selection screen
                case 11:
                    // The calling code chosen on the countries screen arrives as a string and is
                    // passed to the presenter.
                    String callingCode = data.getStringExtra("extra_country_code");
                    phoneChangePresenter.selectCountryCode(callingCode);
                    break;
            }
        }
    }
}
