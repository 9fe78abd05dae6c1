// Stand-in for the Crashlytics kit (com.crashlytics.android.Crashlytics, obfuscated
// com.crashlytics.android.a_2; not served by any registry): with no crash server, a started kit
// logs uncaught exceptions (with the user id) before passing them on; a_2.a(id) sets the user id.
package com.crashlytics.android;

import android.util.Log;

public class a_2 {

    private static volatile String userIdentifier;

    public a_2() {
    }

    public static void a(String userId) {
        userIdentifier = userId;
    }

    static String userIdentifier() {
        return userIdentifier;
    }

    /** Called when Fabric starts this kit. */
    public void start() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                Log.e("Crashlytics", "crash in " + thread.getName() + ", user " + userIdentifier, e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }
}
