// Stand-in for ru.pelraro.auth.sdk.MailRuAuthSdk (Mail.ru auth SDK under a renamed package; served
// by no registry). There is no Mail.ru login page here: startLogin answers the activity at once (on
// the main looper, through its onActivityResult with REQUEST_CODE) as if the user had closed the
// login page, so handleActivityResult reports USER_CANCELLED. A result Intent that carries an
// "auth_code" extra with RESULT_OK is taken as a successful login.
package ru.pelraro.auth.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class MailRuAuthSdk {

    public static final int REQUEST_CODE = 0x4d52;
    private static final String EXTRA_AUTH_CODE = "auth_code";

    private static final MailRuAuthSdk INSTANCE = new MailRuAuthSdk();

    private OAuthParams oAuthParams;

    private MailRuAuthSdk() {
    }

    public static MailRuAuthSdk getInstance() {
        return INSTANCE;
    }

    public synchronized void setOAuthParams(OAuthParams params) {
        this.oAuthParams = params;
    }

    public void startLogin(final Activity activity) {
        synchronized (this) {
            if (oAuthParams == null) {
                throw new IllegalStateException("OAuth params are not set");
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod(
                            "onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_CANCELED, null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot answer the login request", e);
                }
            }
        });
    }

    /** True when the result was a Mail.ru login's; the callback is then told how it ended. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data,
                                        MailRuCallback<AuthResult, AuthError> callback) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        String authCode = data == null ? null : data.getStringExtra(EXTRA_AUTH_CODE);
        if (resultCode == Activity.RESULT_OK && authCode != null) {
            callback.onResult(new AuthResult(authCode));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onError(AuthError.USER_CANCELLED);
        } else {
            callback.onError(AuthError.ACCESS_DENIED);
        }
        return true;
    }
}
