/*
 * Exposes app-level facts: a stored first-order-dialog flag read and written through
 * PreferencesStorage, a fixed version label, and a device id taken from DeviceInfo.
 */
package store.panda.client.repository;

import android.content.Context;

import java.util.Locale;

import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;

public class AppInfo {

    private final DeviceInfo sessionInfo;
    private final PreferencesStorage settings;

    public AppInfo(Context context, PreferencesStorage settings, DeviceInfo sessionInfo) {
        this.settings = settings;
        this.sessionInfo = sessionInfo;
    }

    /**
     * Reads the same preference that setEnabled writes.
     */
    public boolean isEnabled(){
        return settings.isFirstOrderDialogShown();
    }

    public String getVersionLabel(){
        // Locale.ENGLISH keeps the build number in ASCII digits whatever the device locale; the
        // label is the version name with the build number in parentheses.
        return String.format(
                Locale.ENGLISH,
                "%s (%d)",
                "1.41.1",
                8503
        );
    }

    public String getDeviceId(){
        return sessionInfo.getDeviceDetails();
    }

    public void setEnabled(boolean firstOrderDialogShown) {
        this.settings.setFirstOrderDialogShown(firstOrderDialogShown);
    }
}
