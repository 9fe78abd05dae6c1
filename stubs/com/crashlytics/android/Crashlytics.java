// Stand-in for com.crashlytics.android.Crashlytics.logException (Crashlytics, not served by any
// registry): with no crash server, non-fatal reports go to the log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal, user " + a_2.userIdentifier(), throwable);
    }
}
