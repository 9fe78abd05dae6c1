/*
 * Marks an intent to start in a fresh task that replaces the existing one, overwriting any flags
 * the intent already had.
 */
package store.panda.client.presentation.util;

import android.content.Intent;

public class IntentUtils {

    private static final int INTENT_REFRESH_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    public static void setNewTaskFlags(Intent intent) {
        intent.setFlags(INTENT_REFRESH_FLAGS);
    }
}
