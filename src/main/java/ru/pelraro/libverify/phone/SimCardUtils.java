/*
 * Checks SIM card phone numbers with libphonenumber. findValidSimPhone returns the first SIM
 * number that parses and validates for its SIM country, wrapped in a PhoneInfo. findSimPhoneMatch
 * compares a given phone against each SIM number, using a cheap trailing-digit count before any
 * full parse. Both walk the SimCardData items in iteration order. Both log libphonenumber
 * exceptions and turn them into a null or UNKNOWN result rather than letting them propagate.
 */
package ru.pelraro.libverify.phone;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import ru.pelraro.notify.core.accounts.SimCardData;
import ru.pelraro.notify.core.accounts.SimCardItem;
import ru.pelraro.notify.core.utils.FileLog;
import ru.pelraro.notify.core.utils.Utils;

public final class SimCardUtils {
    public static PhoneInfo findValidSimPhone(SimCardData simCardData) {
        try {
            final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            for (SimCardItem simCardItem : simCardData) {
                if (!TextUtils.isEmpty(simCardItem.getSimPhoneNumber())) {
                    // A parse failure on any item jumps to the catch and ends the whole search
                    // with null, even if a later SIM number would validate.
                    final Phonenumber.PhoneNumber phoneNumber = phoneUtil.parseAndKeepRawInput(simCardItem.getSimPhoneNumber(), simCardItem.getSimCountryIso());
                    if (phoneUtil.isValidNumber(phoneNumber)) {
                        // The raw input keeps the SIM number as the SIM stores it, not a
                        // reformatted version.
                        return new PhoneInfo("", phoneNumber.getRawInput());
                    }
                }
            }
            return null;
        } catch (NumberParseException exc) {
            FileLog.e("SimCardDataUtils", "error during phone validation process", exc);
        } catch (Exception exc) {
            FileLog.e("SimCardDataUtils", "error during libphonenumber usage", exc);
        }
        return null;
    }

    public static SimCardData.FindSimPhoneResult findSimPhoneMatch(SimCardData simCardData, String phone) {
        // Invalid or empty SIM data answers NO_MATCH without parsing anything.
        if (!simCardData.isValid() || simCardData.isEmpty()) {
            return SimCardData.FindSimPhoneResult.NO_MATCH;
        }
        try {
            PhoneNumberUtil phoneNumberUtil = null;
            for (SimCardItem simCardItem : simCardData) {
                if (!TextUtils.isEmpty(simCardItem.getSimPhoneNumber())) {
                    final int matchAmount = Utils.countEqualPhoneDigitsFromEnd(simCardItem.getSimPhoneNumber(), phone);

                    // When the matched count equals both lengths, the strings agree over their
                    // whole length, so this is a match without a libphonenumber parse.
                    if (matchAmount == simCardItem.getSimPhoneNumber().length() && matchAmount == phone.length()) {
                        return SimCardData.FindSimPhoneResult.HAS_MATCH;
                    }

                    // Integer halving of the longer length sets the bar: SIM "79001234567" (11)
                    // and phone "+79001234567" (12) need at least 12/2 = 6 matching trailing
                    // digits to go on.
                    if (matchAmount < Math.max(simCardItem.getSimPhoneNumber().length(), phone.length()) / 2) {
                        // too few equal trailing digits to be worth a full libphonenumber comparison
                        continue;
                    }

                    // The PhoneNumberUtil instance is fetched lazily, only once some item passes
                    // the trailing-digit filter.
                    if (phoneNumberUtil == null)
                        phoneNumberUtil = PhoneNumberUtil.getInstance();

                    final Phonenumber.PhoneNumber simPhoneNumber = phoneNumberUtil.parseAndKeepRawInput(simCardItem.getSimPhoneNumber(), simCardItem.getSimCountryIso());
                    // The phone string is parsed by isNumberMatch itself; NO_MATCH and
                    // NOT_A_NUMBER fall to default and the loop tries the next SIM.
                    final PhoneNumberUtil.MatchType matchType = phoneNumberUtil.isNumberMatch(simPhoneNumber, phone);
                    switch (matchType) {
                        case EXACT_MATCH:
                        case SHORT_NSN_MATCH:
                        case NSN_MATCH:
                            return SimCardData.FindSimPhoneResult.HAS_MATCH;
                        default:
                            break;
                    }
                } else {
                    // A SIM with no stored number makes the whole result UNKNOWN at once, even if
                    // a later SIM could have matched.
                    return SimCardData.FindSimPhoneResult.UNKNOWN;
                }
            }
            return SimCardData.FindSimPhoneResult.NO_MATCH;
        } catch (Exception exception) {
            FileLog.e("SimCardDataUtils", "failed to check sim phone number");
            return SimCardData.FindSimPhoneResult.UNKNOWN;
        }
    }
}
