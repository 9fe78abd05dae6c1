/*
 * Returns the device's Settings.Secure ANDROID_ID string, read through the context's
 * ContentResolver.
 */
package store.panda.client.presentation.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdProvider {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
