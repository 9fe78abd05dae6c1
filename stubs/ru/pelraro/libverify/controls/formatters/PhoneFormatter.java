// Stand-in for ru.pelraro.libverify.controls.formatters.PhoneFormatter (libverify SDK, not in the
// tree and served by no registry): while attached, watches the phone number field and, on each
// change, checks the number with the country code the subclass gives (through the
// PhoneNumberCheckSession) and reports onPhoneInfoChanged(error, valid, fixedLine). With the
// fixed-line block enabled a fixed-line number counts as not valid (it cannot get an SMS).
package ru.pelraro.libverify.controls.formatters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ru.pelraro.libverify.api.VerificationApi;

public abstract class PhoneFormatter {

    private static final String FIXED_LINE_ERROR = "This number cannot receive SMS";

    protected final EditText phoneNumber;
    private final VerificationApi.PhoneNumberCheckSession checkSession;
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            check();
        }
    };

    public PhoneFormatter(EditText phoneNumber, String cachedPhoneNumberValue,
                          VerificationApi.PhoneNumberCheckSession checkSession) {
        this.phoneNumber = phoneNumber;
        this.checkSession = checkSession != null ? checkSession : new VerificationApi.PhoneNumberCheckSession();
    }

    protected abstract boolean isModifyPhoneNumberBlockEnabled();

    protected abstract boolean isFixedLineNumberBlockEnabled();

    protected abstract String getCountryCodeValue();

    protected abstract boolean phoneCheckRequired();

    public abstract void setCountryCodeValue(String code);

    protected void onPhoneInfoChanged(String errorMessage, boolean valid, boolean fixedLine) {
        onPhoneInfoChanged(valid, fixedLine);
        onPhoneInfoChanged(errorMessage);
    }

    protected void onPhoneInfoChanged(boolean valid, boolean fixedLine) {
    }

    protected void onPhoneInfoChanged(String errorMessage) {
    }

    /** Checks the number again. */
    protected void update() {
        check();
    }

    public void attach() {
        phoneNumber.removeTextChangedListener(watcher);
        phoneNumber.addTextChangedListener(watcher);
        check();
    }

    public void detach() {
        phoneNumber.removeTextChangedListener(watcher);
    }

    private void check() {
        String number = phoneNumber.getText().toString();
        if (!phoneCheckRequired()) {
            onPhoneInfoChanged(null, !number.trim().isEmpty(), false);
            return;
        }
        VerificationApi.PhoneCheckResult result = checkSession.check(getCountryCodeValue(), number);
        if (result.isValid() && result.isFixedLine() && isFixedLineNumberBlockEnabled()) {
            onPhoneInfoChanged(FIXED_LINE_ERROR, false, true);
        } else {
            onPhoneInfoChanged(result.getErrorMessage(), result.isValid(), result.isFixedLine());
        }
    }
}
