/*
 * Phone and email helpers: strip a phone number down to "+" and digits, and format an
 * international number as "+<country code> <national part>" with libphonenumber.
 */
package store.panda.client.presentation.util;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import timber.log.Timber;

public class PhoneUtils {

    public static boolean isValidEmail(String email) {
        // Builds a new EmailValidator on each call.
        return new EmailValidator().isValid(email);
    }

    public static String normalizePhone(String phone) {
        // Drops every non-digit and prefixes "+", so " 7 (912) 345-67-89" becomes "+79123456789";
        // input without digits gives just "+".
        phone = "+" + phone.trim().replaceAll("\\D", "");
        Timber.d("normalised phone " + phone, new Object[0]);
        return phone;
    }

    public static String formatPhoneNumber(String phone) {
        try {
            final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // With a null region the parser accepts only the international form with a leading
            // "+"; other input throws NumberParseException, and the raw string is returned.
            final Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phone, null);
            final String countryCode = String.valueOf(numberProto.getCountryCode());
            final String nationalNumber = extractNationalNumber(phone, countryCode);
            return String.format(Locale.US, "+%d %s", numberProto.getCountryCode(), nationalNumber);
        } catch (NumberParseException e) {
            Timber.e(e);
            return phone;
        }
    }

    private static String extractNationalNumber(String phone, String countryCode) {
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        final AsYouTypeFormatter phoneFormatter = phoneUtil.getAsYouTypeFormatter("");
        String formattedNumber = "";
        for (int i = 0; i < phone.length(); i++) {
            char nextChar = phone.charAt(i);
            // Only digits and "+" reach the formatter; the value it returns after the last one is
            // the fully formatted number.
            if (Character.isDigit(nextChar) || nextChar == '+') {
                formattedNumber = phoneFormatter.inputDigit(nextChar);
            }
        }
        // If the formatter returns "+7 912 345-67-89", dropping "+" and the first "7" gives "912
        // 345-67-89". replaceFirst removes the first match anywhere, so this relies on the country
        // code leading the digits.
        final String nationalNumber = formattedNumber.substring(1).replaceFirst(countryCode, "").trim();
        phoneFormatter.clear();
        return nationalNumber;
    }

}
