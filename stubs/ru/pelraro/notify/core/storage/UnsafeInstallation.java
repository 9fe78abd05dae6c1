// Stand-in for ru.pelraro.notify.core.storage.UnsafeInstallation (notify-core SDK, not in the tree
// and served by no registry): looks for the installation id without taking Installation's lock.
package ru.pelraro.notify.core.storage;

import android.content.Context;

public final class UnsafeInstallation {

    private UnsafeInstallation() {
    }

    public static boolean hasInstallation(Context context) {
        return context.getSharedPreferences(Installation.PREFERENCES, Context.MODE_PRIVATE)
                .contains(Installation.KEY_INSTALLATION_ID);
    }
}
