// Stand-in for ru.pelraro.libverify.api.VerificationApi (libverify SDK, not in the tree and served
// by no registry): the SDK's push-token call and its shared types. PhoneNumberCheckSession checks
// a typed phone number locally with libphonenumber (there is no verification server).
package ru.pelraro.libverify.api;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public interface VerificationApi {

    void requestGcmToken(GcmTokenListener listener);

    interface GcmTokenListener {
        void onReceived(String token);
    }

    enum FailReason {
        GENERAL_ERROR("Verification failed"),
        INCORRECT_PHONE_NUMBER("The phone number is not correct"),
        INCORRECT_SMS_CODE("The code is not correct"),
        RATELIMIT("Too many codes requested for this number, try again later");

        private final String description;

        FailReason(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    enum CancelReason {
        OK
    }

    /** The outcome of checking a typed phone number. */
    final class PhoneCheckResult {
        private final boolean valid;
        private final boolean fixedLine;
        private final String errorMessage;

        PhoneCheckResult(boolean valid, boolean fixedLine, String errorMessage) {
            this.valid = valid;
            this.fixedLine = fixedLine;
            this.errorMessage = errorMessage;
        }

        public boolean isValid() {
            return valid;
        }

        public boolean isFixedLine() {
            return fixedLine;
        }

        /** Null while the number is still too short to judge, or when it is valid. */
        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /** Checks phone numbers as the user types them. */
    final class PhoneNumberCheckSession {

        public PhoneNumberCheckSession() {
        }

        public PhoneCheckResult check(String countryCode, String number) {
            String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
            String code = countryCode == null ? "" : countryCode.replaceAll("[^0-9]", "");
            if (digits.isEmpty() || code.isEmpty()) {
                return new PhoneCheckResult(false, false, null);
            }
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber parsed;
            try {
                parsed = util.parse("+" + code + digits, null);
            } catch (NumberParseException e) {
                return new PhoneCheckResult(false, false, FailReason.INCORRECT_PHONE_NUMBER.getDescription());
            }
            if (util.isPossibleNumberWithReason(parsed) == PhoneNumberUtil.ValidationResult.TOO_SHORT) {
                return new PhoneCheckResult(false, false, null);
            }
            if (!util.isValidNumber(parsed)) {
                return new PhoneCheckResult(false, false, FailReason.INCORRECT_PHONE_NUMBER.getDescription());
            }
            boolean fixedLine = util.getNumberType(parsed) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE;
            return new PhoneCheckResult(true, fixedLine, null);
        }
    }
}
