package store.panda.client.chat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseRemoteConfigSource implements RemoteConfig {

    private FirebaseRemoteConfig remoteConfig;

    public FirebaseRemoteConfigSource(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public boolean getBoolean(String key) {
        return remoteConfig.getBoolean(key);
    }

    @Override
    public String getString(String key) {
        return remoteConfig.getString(key);
    }

    @Override
    public void fetchConfig(int minimumFetchIntervalInSeconds) {
        // Returns before the fetch ends. Fetched values are applied only if the fetch succeeds. A
        // failed fetch is dropped and the previous values stay.
        remoteConfig.fetch(minimumFetchIntervalInSeconds).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                remoteConfig.activateFetched();
            }
        });
    }
}
