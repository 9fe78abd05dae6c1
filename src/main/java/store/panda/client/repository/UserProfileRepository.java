/*
 * Keeps the signed-in user's profile in preferences as Gson JSON and syncs it with the remote API.
 * Remote calls pull the user out of an AuthResponse payload and pass it to storeUserData, which
 * records the user id with the crash reporter, rewrites the stored JSON and saves the user's
 * counters. Cached reads go through readCachedUser, which throws NoUserException when nothing
 * usable is stored. getUserFromCache defers that read until subscription, while getCachedUser
 * turns failure into null. Profile edits are sent as multipart form parts built from the non-null
 * fields.
 */
package store.panda.client.repository;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.data.model.Counters;
import store.panda.client.data.model.ItemCount;
import store.panda.client.data.model.UserProfile;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.SettingsPostParams;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.remote.misc.AuthResponse;
import store.panda.client.presentation.util.ImageUrlHelper;
import store.panda.client.presentation.util.NoUserException;
import store.panda.client.local.PreferencesStorage;

public class UserProfileRepository {

    private final PandaApi remoteApi;
    private final CountersRepository personalDataStore;
    private final PreferencesStorage preferences;
    /**
     * Used only to tag crash reports with the current user id in storeUserData.
     */
    private final CrashReporter userCache;
    private final Gson gson;

    private final LanguageManager localeProvider;

    public UserProfileRepository(PandaApi remoteApi, PreferencesStorage preferences, CrashReporter userCache, CountersRepository personalData, LanguageManager locale) {
        this.remoteApi = remoteApi;
        this.preferences = preferences;
        this.userCache = userCache;
        this.gson = new Gson();
        this.personalDataStore = personalData;
        this.localeProvider = locale;
    }

    // Reads the user stored as JSON; a broken entry is removed.
    private UserProfile readCachedUser() throws NoUserException {
        // A null or empty entry skips parsing and goes straight to NoUserException. A parse
        // failure is logged, the entry is deleted, and the same exception follows, so the next
        // read fails fast.
        String serializedUser = preferences.getUserProfile();
        if (!TextUtils.isEmpty(serializedUser)) {
            try {
                return gson.fromJson(serializedUser, UserProfile.class);
            } catch (Exception e) {
                timber.log.Timber.e(e);
                preferences.removeUserProfile();
            }
        }
        throw new NoUserException();
    }

    public void storeUserData(UserProfile data, WebimChatProvider listener) {
        // Order matters: the crash reporter id, the profile JSON and the counters are all updated
        // before the optional listener sees the new user.
        userCache.setUserId(data.getId());
        preferences.setUserProfile(gson.toJson(data));
        personalDataStore.saveCounters(data.getCounters());
        if (listener != null) listener.onUserChanged(data);
    }

    /**
     * The token is kept in the same preference entry that getUserEmail checks first.
     */
    public void setAuthToken(String emailToken) {
        preferences.setEmailRefund(emailToken);
    }

    public Observable<String> getUserEmail() {
        // The preference is read when this method is called. A non-empty token wins. Otherwise the
        // cached user's email is used, and with no cached user the error is mapped to null and
        // filtered out, so the observable completes without emitting.
        return Observable.just(preferences.getEmailRefund())
                .flatMap(token -> !TextUtils.isEmpty(token)
                        ? Observable.just(token)
                        : getUserFromCache()
                        .onErrorReturn(error -> null)
                        .filter(user -> user != null)
                        .map(UserProfile::getEmail));
    }

    /**
     * Swallows every failure from readCachedUser, logging it and returning null instead.
     */
    public UserProfile getCachedUser() {
        try {
            return readCachedUser();
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        return null;
    }

    public Observable<UserProfile> getUserFromCache() {
        // fromCallable runs readCachedUser on each subscription, so later subscribers see later
        // writes, and NoUserException arrives as onError.
        return Observable.fromCallable((Callable<UserProfile>) this::readCachedUser);
    }

    public Observable<UserProfile> loadUserWithLocale() {
        return remoteApi.getUser().map(response -> ((AuthResponse) response.getData()).getUser())
                .flatMap(user -> {
                    String userLocale = user.getLocale();
                    String appLocale = localeProvider.getCurrentLanguage().getCode();
                    // A null server locale also counts as a mismatch. For example, app "en" with
                    // server "ru" logs both codes and posts a settings update with locale "en".
                    if (!appLocale.equals(userLocale)) {
                        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.LOCALE_MISMATCH,
                                new Parameter("locale_client", appLocale),
                                new Parameter("locale_server", userLocale));
                        SettingsPostParams settings = new SettingsPostParams.SettingsPostParamsBuilder().setLocale(appLocale).build();
                        // If the update fails, the server's original user is kept and still stored
                        // below. If it succeeds, the updated user is stored by
                        // updateUserWithRequest and again by doOnNext.
                        return updateUserWithRequest(settings).onErrorReturn(error -> user);
                    }
                    return Observable.just(user);
                })
                .doOnNext(user -> storeUserData(user, null));
    }

    public Observable<UserProfile> refreshUser() {
        return remoteApi.requestPersonalData().map(response -> ((AuthResponse) response.getData()).getUser())
                .doOnNext(user -> storeUserData(user, null));
    }

    public Observable<UserProfile> consumePersonalDataCredit() {
        // This action runs after doOnNext has stored the returned user's counters. It then lowers
        // the personal data counter by one, clamped at zero, so 3 becomes 2 and 0 stays 0.
        return remoteApi.markPersonalDataViewed(true).doOnCompleted(() -> {
            Counters counters = personalDataStore.getCounters();
            counters.setPersonalData(Math.max(counters.getPersonalData() - 1, 0));
            personalDataStore.saveCounters(counters);
        })
                .map(response -> ((AuthResponse) response.getData()).getUser())
                .doOnNext(user -> storeUserData(user, null));
    }

    public void clearUser() {
        preferences.removeUserProfile();
    }

    /**
     * Changes only the locally stored profile; nothing is sent to the server, and with no cached
     * user the error passes through.
     */
    public Observable<UserProfile> updatePhone(String phone) {
        return getUserFromCache().map(user -> {
            user.setPhone(phone);
            preferences.setUserProfile(gson.toJson(user));
            return user;
        });
    }

    public Observable<ItemCount> getUserSettings() {
        return remoteApi.getOrdersWithProtectionProlongation().map(ApiResponse::getData);
    }

    public Observable<UserProfile> updateProfile(String firstName, String lastName, String email,
                                          String oldPass, String newPass, File avatarFile) {
        // A null file yields a null part, so the request carries no avatar.
        MultipartBody.Part image = buildAvatarPart(avatarFile);
        Map<String, RequestBody> parts = buildProfileParts(firstName, lastName, email, oldPass, newPass);
        // The saved profile comes back in the AuthResponse and replaces the cached one.
        return remoteApi.registerUser(image, parts)
                .map(response -> ((AuthResponse) response.getData()).getUser())
                .doOnNext(user -> storeUserData(user, null));
    }

    public Observable<UserProfile> updateUserWithRequest(SettingsPostParams settings) {
        return remoteApi.createUserAccount(settings).map(r -> ((AuthResponse) r.getData()).getUser())
                .doOnNext(user -> storeUserData(user, null));
    }

    private Map<String, RequestBody> buildProfileParts(String firstName, String lastName, String email,
                                                       String oldPass, String newPass) {
        // Null fields are left out of the request. The password pair is sent only when both old
        // and new values are given; a lone value is dropped.
        Map<String, RequestBody> parts = new HashMap<>();
        if (firstName != null) {
            parts.put("firstName", ImageUrlHelper.toPlainTextBody(firstName));
        }
        if (lastName != null) {
            parts.put("lastName", ImageUrlHelper.toPlainTextBody(lastName));
        }
        if (email != null) {
            parts.put("email", ImageUrlHelper.toPlainTextBody(email));
        }
        if (oldPass != null && newPass != null) {
            parts.put("currentPassword", ImageUrlHelper.toPlainTextBody(oldPass));
            parts.put("newPassword", ImageUrlHelper.toPlainTextBody(newPass));
        }
        return parts;
    }

    public static MultipartBody.Part buildAvatarPart(File avatarFile) {
        if (avatarFile != null) {
            // The file is sent with the wildcard image media type under the form field "avatar",
            // keeping its own file name.
            RequestBody file = RequestBody.create(MediaType.parse("image/*"), avatarFile);
            return MultipartBody.Part.createFormData("avatar", avatarFile.getName(), file);
        }
        return null;
    }
}
