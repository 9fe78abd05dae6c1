/*
 * Gives the rest of the app localized strings and facts about the device. It keeps two contexts.
 * The base context, the application one when there is one, serves preferences and system services.
 * A second context, built from it with the language saved in PreferencesStorage, serves every
 * string and date. The constructor builds that second context once and refreshContext rebuilds it,
 * so strings keep the old language after a language change until refreshContext runs. Several
 * device lookups return an empty string, 0 or null when a service, permission or Play services is
 * missing.
 */
package store.panda.client.local;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.webkit.CookieManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import ru.pandao.client.R;

/**
 * Device facts (id, carrier, network, memory, storage, time zone) and resource strings for
 * presenters, mappers and repositories. Strings come from a context in the language the user
 * picked; refreshContext re-reads that choice.
 */
public class DeviceInfo {

    /**
     * Kept in its own preferences file, apart from the one PreferencesStorage uses, and holds only
     * the device id.
     */
    private static final String DEVICE_PREFERENCES_NAME = "pandao_device";
    private static final String KEY_DEVICE_ID = "device_id";
    /**
     * Divisor that turns bytes into megabytes, e.g. 1,610,612,736 / 1,048,576 = 1536.
     */
    private static final long BYTES_IN_MEGABYTE = 1024L * 1024L;

    /**
     * The application context when available, so a long-lived holder keeps no activity alive. It
     * is used for preferences, system services and building localized contexts, and is never
     * localized itself.
     */
    private final Context baseContext;
    private final PreferencesStorage preferencesStorage;
    /**
     * Localized context behind all strings and date formatting. It is replaced by refreshContext
     * and must be set before any string is read, which the constructor does.
     */
    private Context context;

    public DeviceInfo(Context context) {
        this.baseContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferencesStorage = new PreferencesStorage(baseContext);
        this.context = createLocalizedContext();
    }

    private Context createLocalizedContext() {
        String language = preferencesStorage.provideLocale();
        // A null or empty saved language falls back to the system default; a code such as "ru"
        // becomes new Locale("ru") with no country.
        Locale locale = TextUtils.isEmpty(language) ? Locale.getDefault() : new Locale(language);
        // Copies the current configuration so setting the locale does not change the one the base
        // context uses.
        Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
        configuration.setLocale(locale);
        return baseContext.createConfigurationContext(configuration);
    }

    /**
     * Re-creates the context for strings after the user changed the language.
     */
    public void refreshContext() {
        context = createLocalizedContext();
    }

    // resources

    public String getResourceString(int resId) {
        return context.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        // With no arguments the plain getString is used, so the text is not run through formatting
        // and a literal % in it stays as written.
        return formatArgs.length == 0 ? context.getString(resId) : context.getString(resId, formatArgs);
    }

    public String getQuantityString(int pluralsId, int quantity, Object... formatArgs) {
        // The quantity only picks the plural form for the localized locale; any number to show
        // must also be passed in formatArgs.
        return context.getResources().getQuantityString(pluralsId, quantity, formatArgs);
    }

    public String getQuantityString2(int pluralsId, int quantity, Object... formatArgs) {
        // Delegates unchanged to getQuantityString.
        return getQuantityString(pluralsId, quantity, formatArgs);
    }

    /**
     * The plural text for quantity, or fallbackText when the quantity is zero (so "2 days" falls
     * back to an hours text when less than a day is left).
     */
    public String formatText(int pluralsId, String fallbackText, int quantity, Object... formatArgs) {
        return quantity > 0 ? getQuantityString(pluralsId, quantity, formatArgs) : fallbackText;
    }

    public String formatDate(long timestamp) {
        // Month and day only, in the language of the localized context; the year is left out even
        // for dates in another year.
        return DateUtils.formatDateTime(context, timestamp,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
    }

    public String getCallingCodesSectionTitle() {
        return context.getString(R.string.address_countries);
    }

    public String getDefaultProductTitle() {
        return context.getString(R.string.catalog_filter_tab_all_products);
    }

    // device

    /**
     * A random id made on first use and kept for the life of the installation.
     */
    public synchronized String getDeviceDetails() {
        SharedPreferences preferences = baseContext.getSharedPreferences(DEVICE_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns the saved id when present; otherwise builds one and saves it, so later calls
        // return the same value.
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = Settings.Secure.getString(baseContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // With an ANDROID_ID the id is a name-based UUID of its bytes, so the same ANDROID_ID
            // yields the same id again if the saved one is lost; only without it is a random UUID
            // used.
            deviceId = !TextUtils.isEmpty(androidId)
                    ? UUID.nameUUIDFromBytes(androidId.getBytes()).toString()
                    : UUID.randomUUID().toString();
            // apply updates the in-memory value at once and writes to disk in the background; the
            // method's lock keeps two threads from both making an id.
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * Reads the Google advertising id; blocks, so call it off the main thread. A device without
     * Google Play services has none: null.
     */
    public String getAdvertisingId() throws IOException, GooglePlayServicesRepairableException {
        try {
            // Repairable and IO failures propagate to the caller; only a missing Play services
            // yields null.
            return AdvertisingIdClient.getAdvertisingIdInfo(baseContext).getId();
        } catch (GooglePlayServicesNotAvailableException e) {
            return null;
        }
    }

    public String getPushToken() {
        return preferencesStorage.getPushTokenStored();
    }

    public void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Removal runs without a callback; flush then pushes the cookie store to persistent
        // storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public String getTimeZoneName() {
        TimeZone timeZone = TimeZone.getDefault();
        // Standard-time short name followed by the zone id in parentheses; daylight is false, so a
        // zone in summer still shows its standard name.
        return timeZone.getDisplayName(false, TimeZone.SHORT) + " (" + timeZone.getID() + ")";
    }

    public String getCarrierName() {
        TelephonyManager telephonyManager = (TelephonyManager) baseContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when the device has no telephony service.
        return telephonyManager != null ? telephonyManager.getNetworkOperatorName() : "";
    }

    public String getNetworkGeneration() {
        TelephonyManager telephonyManager = (TelephonyManager) baseContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        int networkType;
        try {
            // Caught so that a missing phone-state permission gives an empty result instead of a
            // crash.
            networkType = telephonyManager.getNetworkType();
        } catch (SecurityException e) {
            return "";
        }
        // Maps each radio type to a generation label. IWLAN counts as 4G, and any type not listed,
        // such as NETWORK_TYPE_UNKNOWN, gives an empty string.
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "";
        }
    }

    /**
     * Free memory of the device in megabytes.
     */
    public long getAvailableMegabytes() {
        ActivityManager activityManager = (ActivityManager) baseContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            // 0 when the activity service is unavailable, the same value as no free memory.
            return 0L;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Integer division truncates, so 1.5 MB free gives 1.
        return memoryInfo.availMem / BYTES_IN_MEGABYTE;
    }

    /**
     * Free space on the data partition, formatted for display.
     */
    public String getAvailableStorageSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Free bytes on the data directory's partition, turned into text with a size unit by the
        // platform formatter.
        return Formatter.formatFileSize(baseContext, statFs.getAvailableBytes());
    }
}
