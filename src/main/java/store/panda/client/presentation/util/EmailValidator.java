package store.panda.client.presentation.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks that a string has the form of an e-mail address.
 */
public class EmailValidator {

    public boolean isValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
