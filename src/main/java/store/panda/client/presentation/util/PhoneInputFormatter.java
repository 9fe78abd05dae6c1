/*
 * Adapts the libverify PhoneFormatter to a form with a separate country-code view and a phone
 * EditText. Any edit of the code view reruns update(), which detaches and then reattaches the base
 * formatter. The attached flag gates validity callbacks so that they count only while attached.
 * Validity, a non-empty code and a non-empty number together decide whether
 * PhoneVerificationListener is told the confirm action is enabled, and errors go to the same
 * listener.
 */
package store.panda.client.presentation.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import timber.log.Timber;

import ru.pelraro.libverify.api.VerificationApi;
import ru.pelraro.libverify.controls.formatters.PhoneFormatter;

public class PhoneInputFormatter extends PhoneFormatter {
    private final TextView countryCodeView;
    private final PhoneVerificationListener listener;
    private boolean attached;
    private boolean phoneValid;

    public PhoneInputFormatter(TextView countryCodeView, EditText phoneNumber, String cachedPhoneNumberValue,
                               VerificationApi.PhoneNumberCheckSession phoneNumberCheckSession,
                               PhoneVerificationListener listener) {
        super(phoneNumber, cachedPhoneNumberValue, phoneNumberCheckSession);
        this.countryCodeView = countryCodeView;
        this.listener = listener;

        // Editing the country code reruns validation as each character changes, not only after
        // editing ends.
        countryCodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PhoneInputFormatter.this.update();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected boolean isModifyPhoneNumberBlockEnabled() {
        return false;
    }

    @Override
    protected boolean isFixedLineNumberBlockEnabled() {
        return true;
    }

    @Override
    protected String getCountryCodeValue() {
        final String text = countryCodeView.getText().toString();
        // Drops the first character, the leading +, so "+44" yields "44". An empty view falls back
        // to 7.
        return !TextUtils.isEmpty(text) ? text.substring(1) : String.valueOf(7);
    }

    protected void onButtonStateChanged(boolean enabled) {
        listener.onPhoneVerificationStateChanged(enabled);
    }

    @Override
    protected void onPhoneInfoChanged(String errorMessage, boolean valid, boolean fixedLine) {
        // While detached, reports from the base class are ignored. While attached, the validity is
        // applied first and the error message is forwarded second.
        if (attached) {
            onPhoneInfoChanged(valid, fixedLine);
            onPhoneInfoChanged(errorMessage);
        }
    }

    @Override
    protected void onPhoneInfoChanged(boolean valid, boolean fixedLine) {
        if (attached) {
            // Stored so that isPhoneValid and updateDoneButton see the last result reported while
            // attached.
            phoneValid = valid;
            updateDoneButton();
        }
    }

    @Override
    public void setCountryCodeValue(String code) {
        // An empty code is ignored, and a code without a leading + gets one, so "44" becomes
        // "+44".
        if (!TextUtils.isEmpty(code)) {
            if (!code.startsWith("+"))
                code = "+" + code;
            countryCodeView.setText(code);
            update();
        }
    }

    @Override
    protected boolean phoneCheckRequired() {
        return true;
    }

    @Override
    protected void update() {
        // Detach sets the flag to false and attach sets it to true, so callbacks are accepted
        // again once update() returns.
        detach();
        attach();
    }

    @Override
    protected void onPhoneInfoChanged(String errorMessage) {
        // Forwarded without checking attached; that check happens in the three-argument overload.
        listener.onPhoneVerificationError(errorMessage);
    }

    @Override
    public void detach() {
        attached = false;
        super.detach();
    }

    public boolean isPhoneValid() {
        return phoneValid;
    }

    @Override
    public void attach() {
        attached = true;
        super.attach();
    }

    private void updateDoneButton() {
        final String text1 = countryCodeView.getText().toString();
        // Here phoneNumber is the field inherited from PhoneFormatter, not the constructor
        // parameter.
        final String text2 = phoneNumber.getText().toString();
        // Enabled only when both views hold text and the last check reported while attached said
        // the number is valid.
        final boolean enabled = !TextUtils.isEmpty(text1) && !TextUtils.isEmpty(text2) && phoneValid;
        onButtonStateChanged(enabled);
    }

    public String getPhoneNumberText() {
        // The code and the number are joined by one space, for example "+44 7911123456".
        return String.format("%s %s", countryCodeView.getText().toString(), phoneNumber.getText().toString());
    }

    public void setPhoneNumberWithCode(String phoneNumberWithCode) {
        setPhoneNumber(phoneNumberWithCode, null);
    }

    public void setPhoneNumber(String phoneNumber, String prefix) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                // With a null default region the input must carry a + country prefix, so
                // "+447911123456" splits into "+44" and "7911123456". A parse failure is only
                // logged and leaves both views unchanged.
                final Phonenumber.PhoneNumber parse = PhoneNumberUtil.getInstance().parse(phoneNumber, null);
                countryCodeView.setText(String.format(Locale.US, "+%d", parse.getCountryCode()));
                this.phoneNumber.setText(String.format(Locale.US, "%d", parse.getNationalNumber()));
                update();
            } catch (NumberParseException e) {
                Timber.e(e);
            }
        }

        // Applied after parsing, so a + prefix overrides the parsed country code. This branch does
        // not call update() itself, but the code view's watcher does.
        if (!TextUtils.isEmpty(prefix) && prefix.startsWith("+"))
            this.countryCodeView.setText(prefix);
    }

    public interface PhoneVerificationListener {
        void onPhoneVerificationStateChanged(boolean phoneValid);
        void onPhoneVerificationError(String errorText);
    }
}
