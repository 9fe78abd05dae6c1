// Stand-in for ru.pelraro.notify.core.storage.Installation (notify-core SDK, not in the tree and
// served by no registry): this device's installation id, kept in the SDK's preferences. It is made
// when the SDK first makes a push token (see GcmProcessService).
package ru.pelraro.notify.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class Installation {

    static final String PREFERENCES = "ru.pelraro.notify.core";
    static final String KEY_INSTALLATION_ID = "installation_id";

    private Installation() {
    }

    public static synchronized boolean hasInstallation(Context context) {
        return UnsafeInstallation.hasInstallation(context);
    }

    /** The installation id, made on the first call. */
    public static synchronized String id(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_INSTALLATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_INSTALLATION_ID, id).apply();
        }
        return id;
    }
}
