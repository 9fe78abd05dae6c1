/*
 * Stores the app's session, cached user data, settings and one-time flags in one private
 * SharedPreferences file, one key per value. Most values are kept as raw strings, longs, ints or
 * booleans. Countries and the payment token are turned into JSON with a shared Gson and parsed
 * back on read. Getters return a fixed default (null, false, 0 or an empty list) for a missing
 * key, so callers cannot tell an unset value from a saved default. Every write goes through apply,
 * and clearSession drops only the session and per-user keys.
 */
package store.panda.client.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import store.panda.client.data.model.Country;
import store.panda.client.googlepay.PaymentToken;

/**
 * The app's key-value store over SharedPreferences: session token and flags, cached user data
 * and the one-time flags of screens. Each value lives under its own key.
 */
public class PreferencesStorage {

    /**
     * One file for every key below; renaming it or any key string leaves values saved earlier
     * unread.
     */
    private static final String PREFERENCES_NAME = "pandao_preferences";

    /**
     * Session token, removed by clearSession together with the login flag and per-user data.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_AUTHENTICATED = "authenticated";
    private static final String KEY_ENDPOINT = "key_endpoint";
    private static final String KEY_USER_PROFILE = "user_profile";
    private static final String KEY_USER_COUNTERS = "user_counters";
    private static final String KEY_EMAIL_REFUND = "email_refund";
    private static final String KEY_COUNTRIES = "countries";
    private static final String KEY_COUNTRY_CHOSEN = "country_chosen";
    private static final String KEY_LEGAL_DOCUMENTS_CONFIRMED = "legal_documents_confirmed";
    private static final String KEY_PHONE_USAGE_AGREED = "phone_usage_agreed";
    private static final String KEY_USER_LOCALE = "user_locale";
    private static final String KEY_CART_TOTALS = "cart_totals";
    private static final String KEY_PAYMENT_TOKEN = "payment_token";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_SPLIT_NUMBER = "split_number";
    private static final String KEY_SPLIT_NUMBER_AUTO_UPDATE = "split_number_auto_update";
    private static final String KEY_FIRST_LAUNCH_TIME = "first_launch_time";
    private static final String KEY_FIRST_PAYMENT_TIME = "first_payment_time";
    private static final String KEY_REVIEW_IN_MAIN_LAST_SHOWN = "review_in_main_last_shown";
    private static final String KEY_PROTECTION_PREVIEW_SHOWN = "protection_preview_shown";
    private static final String KEY_PROTECTION_FULL_SHOWN = "protection_full_shown";
    private static final String KEY_FIRST_ORDER_DIALOG_SHOWN = "first_order_dialog_shown";
    private static final String KEY_CHANGE_REVIEW_INFO_CLOSED = "change_review_info_closed";
    private static final String KEY_SHOWN_FEATURES = "shown_features";
    private static final String KEY_NEW_FEATURE_VERSION = "new_feature_version";
    private static final String KEY_SOCIAL_GROUP = "social_group";
    private static final String KEY_SHARE_SOCIAL_GROUP = "share_social_group";
    private static final String KEY_APP_UPDATE_LAST_SHOWN_TIME = "app_update_last_shown_time";
    private static final String KEY_APP_UPDATE_LAST_SHOWN_VERSION = "app_update_last_shown_version";

    /**
     * Taken from the application context when there is one. Every setter writes through apply,
     * which updates memory at once and saves to disk in the background.
     */
    private final SharedPreferences preferences;
    /**
     * Turns the country list and the payment token into JSON strings and back.
     */
    private final Gson gson = new Gson();

    public PreferencesStorage(Context context) {
        this.preferences = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    // session

    public String getToken() {
        // null when no token has been saved.
        return preferences.getString(KEY_TOKEN, null);
    }

    public void setToken(String token) {
        // A null token makes putString remove the key, the same as having no token.
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public boolean hasToken() {
        // An empty saved string also counts as no token.
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isAuthenticated() {
        return preferences.getBoolean(KEY_AUTHENTICATED, false);
    }

    public void setAuthenticated(boolean authenticated) {
        preferences.edit().putBoolean(KEY_AUTHENTICATED, authenticated).apply();
    }

    /**
     * Forgets the user's session: token, login flag and the data cached for that user.
     */
    public void clearSession() {
        // Removes the session and per-user keys in one edit. Every other key stays, such as
        // countries, language, legal and screen flags, push token, cart totals, split settings and
        // times.
        preferences.edit()
                .remove(KEY_TOKEN)
                .remove(KEY_AUTHENTICATED)
                .remove(KEY_USER_PROFILE)
                .remove(KEY_USER_COUNTERS)
                .remove(KEY_EMAIL_REFUND)
                .remove(KEY_PAYMENT_TOKEN)
                .apply();
    }

    public String getKeyEndpoint() {
        // null until an endpoint is saved.
        return preferences.getString(KEY_ENDPOINT, null);
    }

    public void setKeyEndpoint(String endpoint) {
        preferences.edit().putString(KEY_ENDPOINT, endpoint).apply();
    }

    // user data

    public String getUserProfile() {
        // Raw JSON exactly as given to setUserProfile; parsing is left to the caller.
        return preferences.getString(KEY_USER_PROFILE, null);
    }

    public void setUserProfile(String userProfileJson) {
        preferences.edit().putString(KEY_USER_PROFILE, userProfileJson).apply();
    }

    public void removeUserProfile() {
        preferences.edit().remove(KEY_USER_PROFILE).apply();
    }

    public String getUserCounters() {
        return preferences.getString(KEY_USER_COUNTERS, null);
    }

    public void setUserCounters(String countersJson) {
        preferences.edit().putString(KEY_USER_COUNTERS, countersJson).apply();
    }

    public String getEmailRefund() {
        return preferences.getString(KEY_EMAIL_REFUND, null);
    }

    public void setEmailRefund(String email) {
        preferences.edit().putString(KEY_EMAIL_REFUND, email).apply();
    }

    public String getSocialGroup() {
        return preferences.getString(KEY_SOCIAL_GROUP, null);
    }

    public void setSocialGroup(String code) {
        preferences.edit().putString(KEY_SOCIAL_GROUP, code).apply();
    }

    public String getShareSocialGroup() {
        return preferences.getString(KEY_SHARE_SOCIAL_GROUP, null);
    }

    public void setShareSocialGroup(String id) {
        preferences.edit().putString(KEY_SHARE_SOCIAL_GROUP, id).apply();
    }

    // countries, language, legal

    public List<Country> getCountries() {
        String json = preferences.getString(KEY_COUNTRIES, null);
        // A missing or empty value gives a new empty list, never null.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the List<Country> element type that erasure would
        // otherwise lose; malformed JSON makes Gson throw.
        List<Country> countries = gson.fromJson(json, new TypeToken<List<Country>>() {
        }.getType());
        // Covers a saved literal "null": setCountries(null) stores that string, Gson reads it back
        // as null, and an empty list is returned.
        return countries != null ? countries : new ArrayList<>();
    }

    public void setCountries(List<Country> countries) {
        preferences.edit().putString(KEY_COUNTRIES, gson.toJson(countries)).apply();
    }

    public boolean getWasCountryAlreadyChosen() {
        // false until setCountryChosen runs; this class has no way to set it back to false.
        return preferences.getBoolean(KEY_COUNTRY_CHOSEN, false);
    }

    public void setCountryChosen() {
        preferences.edit().putBoolean(KEY_COUNTRY_CHOSEN, true).apply();
    }

    public boolean isLegalDocumentsConfirmed() {
        return preferences.getBoolean(KEY_LEGAL_DOCUMENTS_CONFIRMED, false);
    }

    public void setLegalDocumentsConfirmed() {
        preferences.edit().putBoolean(KEY_LEGAL_DOCUMENTS_CONFIRMED, true).apply();
    }

    public boolean isPhoneUsageAgreed() {
        return preferences.getBoolean(KEY_PHONE_USAGE_AGREED, false);
    }

    public void setPhoneUsageAgreed() {
        preferences.edit().putBoolean(KEY_PHONE_USAGE_AGREED, true).apply();
    }

    /**
     * The language code the user picked, or null when none was picked.
     */
    public String provideLocale() {
        // DeviceInfo reads this when it builds its localized context; after a change,
        // DeviceInfo.refreshContext must run for its strings to follow.
        return preferences.getString(KEY_USER_LOCALE, null);
    }

    public void setUserLocale(String locale) {
        preferences.edit().putString(KEY_USER_LOCALE, locale).apply();
    }

    // cart and payment

    public String getCartTotals() {
        return preferences.getString(KEY_CART_TOTALS, null);
    }

    public void setCartTotals(String cartTotalsJson) {
        preferences.edit().putString(KEY_CART_TOTALS, cartTotalsJson).apply();
    }

    public void clearCartTotals() {
        preferences.edit().remove(KEY_CART_TOTALS).apply();
    }

    public PaymentToken getPaymentToken() {
        String json = preferences.getString(KEY_PAYMENT_TOKEN, null);
        // null when absent; otherwise the JSON stored by setPaymentToken, turned back into a
        // PaymentToken.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, PaymentToken.class);
    }

    public void setPaymentToken(PaymentToken token) {
        // A null token stores null, which removes the key, so getPaymentToken returns null
        // afterwards.
        preferences.edit().putString(KEY_PAYMENT_TOKEN, token != null ? gson.toJson(token) : null).apply();
    }

    public void clearPaymentToken() {
        preferences.edit().remove(KEY_PAYMENT_TOKEN).apply();
    }

    // push and split

    public String getPushTokenStored() {
        // DeviceInfo.getPushToken reads the push token through this getter; null until one is
        // saved.
        return preferences.getString(KEY_PUSH_TOKEN, null);
    }

    public void setPushTokenStored(String token) {
        preferences.edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    public long getSplitNumber() {
        // 0 when no split number has been saved.
        return preferences.getLong(KEY_SPLIT_NUMBER, 0L);
    }

    public void setSplitNumber(long number) {
        preferences.edit().putLong(KEY_SPLIT_NUMBER, number).apply();
    }

    public boolean isSplitNumberAutoUpdate() {
        return preferences.getBoolean(KEY_SPLIT_NUMBER_AUTO_UPDATE, false);
    }

    public void setSplitNumberAutoUpdate(boolean enabled) {
        preferences.edit().putBoolean(KEY_SPLIT_NUMBER_AUTO_UPDATE, enabled).apply();
    }

    // times

    public long getFirstLaunchTime() {
        // Each time reads as 0 until set, so 0 means not yet recorded.
        return preferences.getLong(KEY_FIRST_LAUNCH_TIME, 0L);
    }

    public void setFirstLaunchTime(long time) {
        preferences.edit().putLong(KEY_FIRST_LAUNCH_TIME, time).apply();
    }

    public long getFirstPaymentTime() {
        return preferences.getLong(KEY_FIRST_PAYMENT_TIME, 0L);
    }

    public void setFirstPaymentTime(long time) {
        preferences.edit().putLong(KEY_FIRST_PAYMENT_TIME, time).apply();
    }

    public long getReviewInMainLastShown() {
        return preferences.getLong(KEY_REVIEW_IN_MAIN_LAST_SHOWN, 0L);
    }

    public void setReviewInMainLastShown(long time) {
        preferences.edit().putLong(KEY_REVIEW_IN_MAIN_LAST_SHOWN, time).apply();
    }

    public long getAppUpdateLastShownTime() {
        return preferences.getLong(KEY_APP_UPDATE_LAST_SHOWN_TIME, 0L);
    }

    public int getAppUpdateLastShownVersion() {
        // 0 means no update prompt has been recorded.
        return preferences.getInt(KEY_APP_UPDATE_LAST_SHOWN_VERSION, 0);
    }

    public void setAppUpdateLastShown(long time, int versionCode) {
        // Time and version go in one edit, so they are saved together.
        preferences.edit()
                .putLong(KEY_APP_UPDATE_LAST_SHOWN_TIME, time)
                .putInt(KEY_APP_UPDATE_LAST_SHOWN_VERSION, versionCode)
                .apply();
    }

    // one-time screen flags

    public boolean isProtectionPreviewShown() {
        // The protection and change-review flags only ever store true, so once set they stay set.
        return preferences.getBoolean(KEY_PROTECTION_PREVIEW_SHOWN, false);
    }

    public void setProtectionPreviewShown() {
        preferences.edit().putBoolean(KEY_PROTECTION_PREVIEW_SHOWN, true).apply();
    }

    public boolean isProtectionFullShown() {
        return preferences.getBoolean(KEY_PROTECTION_FULL_SHOWN, false);
    }

    public void setProtectionFullShown() {
        preferences.edit().putBoolean(KEY_PROTECTION_FULL_SHOWN, true).apply();
    }

    public boolean isFirstOrderDialogShown() {
        return preferences.getBoolean(KEY_FIRST_ORDER_DIALOG_SHOWN, false);
    }

    public void setFirstOrderDialogShown(boolean shown) {
        // Unlike the other one-time flags this takes a value, so it can be reset to false.
        preferences.edit().putBoolean(KEY_FIRST_ORDER_DIALOG_SHOWN, shown).apply();
    }

    public boolean isChangeReviewInfoClosed() {
        return preferences.getBoolean(KEY_CHANGE_REVIEW_INFO_CLOSED, false);
    }

    public void setChangeReviewInfoClosed() {
        preferences.edit().putBoolean(KEY_CHANGE_REVIEW_INFO_CLOSED, true).apply();
    }

    public List<String> getShownFeatures() {
        // A missing key gives an empty set.
        Set<String> features = preferences.getStringSet(KEY_SHOWN_FEATURES, Collections.<String>emptySet());
        // Copied into a new list, so callers can change it without touching the set
        // SharedPreferences returned; the original order is not kept.
        return new ArrayList<>(features);
    }

    public void setShownFeatures(List<String> features) {
        // Stored as a set, so duplicates collapse: [a, b, a] is read back as two entries.
        preferences.edit().putStringSet(KEY_SHOWN_FEATURES, new HashSet<>(features)).apply();
    }

    public String getNewFeatureVersion() {
        // null until a version is saved.
        return preferences.getString(KEY_NEW_FEATURE_VERSION, null);
    }

    public void setNewFeatureVersion(String version) {
        preferences.edit().putString(KEY_NEW_FEATURE_VERSION, version).apply();
    }
}
