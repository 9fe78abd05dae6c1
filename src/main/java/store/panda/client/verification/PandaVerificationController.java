/*
 * Gives a VerificationController subclass the settings it requests through overridable methods:
 * service name, SMS code length and format, IVR timeout, permissions, logging and preference
 * storage. Most overrides return a constant or null, and the logging hooks are thin wrappers
 * around android.util.Log. getPreferences fetches the default SharedPreferences on its first call
 * and caches them.
 */
package store.panda.client.verification;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.pelraro.libverify.controls.VerificationController;
import ru.pelraro.notify.core.api.UncaughtExceptionListener;
import ru.pelraro.notify.core.utils.LogReceiver;

public class PandaVerificationController extends VerificationController {

    private static final String[] requiredPermissions = { Manifest.permission.READ_PHONE_STATE };
    /**
     * 60 seconds converted to 60000 milliseconds.
     */
    private static final long ivrTimeout = TimeUnit.SECONDS.toMillis(60L);

    private SharedPreferences preferences;

    public PandaVerificationController(Context context) {
        super(context);
    }

    @Override
    public long getIvrTimeoutDefault() {
        return ivrTimeout;
    }

    @Override
    public String getVerificationService() {
        return "panda_registration";
    }

    @Override
    public int getSmsCodeLengthDefault() {
        // Codes are six characters long; isSmsCodeNumericDefault below declares them numeric.
        return 6;
    }

    @Override
    public Map<String, String> getSmsCodeTemplatesDefault() {
        return null;
    }

    @Override
    public boolean isSmsCodeNumericDefault() {
        return true;
    }

    @Override
    public UncaughtExceptionListener getExceptionListener() {
        // Logs each uncaught exception with the failing thread's name as the tag, along with the
        // exception text and stack trace.
        return (thread, exception) -> Log.e(thread.getName(), exception.toString(), exception);
    }

    @Override
    public String[] getAllowedPermissions() {
        // READ_PHONE_STATE is requested at runtime only from API 23 (M) on, so older versions get
        // null instead of the array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return requiredPermissions;
        }
        return null;
    }

    @Override
    public String getAlreadyExistingProfileDataJson() {
        return null;
    }

    @Override
    public LogReceiver getLogReceiver() {
        // Each call returns a new adapter that passes every level and overload straight to
        // android.util.Log with the same tag and message.
        return new LogReceiver() {
            @Override public void d(String tag, String message) {
                Log.d(tag, message);
            }
            @Override public void e(String tag, String message) {
                Log.e(tag, message);
            }
            @Override public void v(String tag, String message) {
                Log.v(tag, message);
            }
            @Override public void d(String tag, String message, Throwable throwable) {
                Log.d(tag, message, throwable);
            }
            @Override public void e(String tag, String message, Throwable throwable) {
                Log.e(tag, message, throwable);
            }
            @Override public void v(String tag, String message, Throwable throwable) {
                Log.v(tag, message, throwable);
            }
        };
    }

    @Override
    public SharedPreferences getPreferences() {
        // Fetched on the first call and reused after that; context is the field inherited from
        // VerificationController.
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }
}
