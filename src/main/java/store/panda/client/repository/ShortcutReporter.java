/*
 * Tells the Android ShortcutManager when the cart, favourite or search shortcut is used, on API 25
 * (N_MR1) and later, where that service exists.
 */
package store.panda.client.repository;

import android.content.Context;
import android.content.pm.ShortcutManager;
import android.os.Build;

public class ShortcutReporter {

    private final ShortcutManager shortcutManager;

    public ShortcutReporter(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager = context.getSystemService(ShortcutManager.class);
        } else {
            // Below N_MR1 the manager stays null; reportShortcut repeats the version check, so
            // this null field is never dereferenced.
            shortcutManager = null;
        }
    }

    public void reportCartShortcut() {
        reportShortcut("sc_cart");
    }

    public void reportFavouriteShortcut() {
        reportShortcut("sc_favourite");
    }

    public void reportSearchShortcut() {
        reportShortcut("sc_search");
    }

    private void reportShortcut(String shortcutId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager.reportShortcutUsed(shortcutId);
        }
    }
}
