// Stand-in for ru.pelraro.notify.core.utils.Utils (notify-core SDK, not in the tree and served by no
// registry): the two helpers the SDK's tree files call.
package ru.pelraro.notify.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class Utils {

    private Utils() {
    }

    /** How many digits the two numbers share counted from their ends (other characters skipped). */
    public static int countEqualPhoneDigitsFromEnd(String first, String second) {
        int i = first.length() - 1;
        int j = second.length() - 1;
        int count = 0;
        while (true) {
            while (i >= 0 && !Character.isDigit(first.charAt(i))) {
                i--;
            }
            while (j >= 0 && !Character.isDigit(second.charAt(j))) {
                j--;
            }
            if (i < 0 || j < 0 || first.charAt(i) != second.charAt(j)) {
                return count;
            }
            count++;
            i--;
            j--;
        }
    }

    /** A string meta-data value of the application's manifest, or null. */
    public static String getStringFromManifest(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
