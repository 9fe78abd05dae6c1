/*
 * Groups device and push settings. It reads the advertising id, keeps the push token, the split
 * number and its auto-update flag in PreferencesStorage, and makes two API calls: one fetches the
 * server's split value, the other registers push parameters.
 */
package store.panda.client.repository;

import java.util.concurrent.Callable;

import rx.Observable;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.remote.misc.VoidResponse;
import store.panda.client.data.remote.params.PushPostParams;
import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;

public class SettingsInteractor {

    private final DeviceInfo deviceInfo;
    private final PreferencesStorage preferences;

    private final PandaApi apiService;

    public SettingsInteractor(DeviceInfo deviceInfo, PreferencesStorage preferences, PandaApi apiService) {
        this.deviceInfo = deviceInfo;
        this.preferences = preferences;
        this.apiService = apiService;
    }

    public Observable<String> fetchSplitToken() {
        // fromCallable defers getAdvertisingId until subscription and emits its result once; an
        // exception thrown there reaches the subscriber as onError.
        return Observable.fromCallable((Callable<String>) deviceInfo::getAdvertisingId);
    }

    /**
     * Returns the push token previously saved with savePushToken.
     */
    public String getSessionToken() {
        return preferences.getPushTokenStored();
    }

    public boolean isSettingEnabled() {
        return preferences.isSplitNumberAutoUpdate();
    }

    public Observable<Long> fetchSplitCount() {
        // Only the split value is taken from the response data.
        return apiService.getSplitNumberProducts().map(response -> response.getData().getSplit());
    }

    public long getSavedValue() {
        return preferences.getSplitNumber();
    }

    public void saveSplitNumber(long number) {
        preferences.setSplitNumber(number);
    }

    public void setSplitNumberAutoUpdate(boolean enabled) {
        preferences.setSplitNumberAutoUpdate(enabled);
    }

    public void savePushToken(String token) {
        preferences.setPushTokenStored(token);
    }

    /**
     * The push parameters are posted through registerPushToken.
     */
    public Observable<VoidResponse> sendPushToken(PushPostParams params) {
        return apiService.registerPushToken(params).map(ApiResponse::getData);
    }
}
