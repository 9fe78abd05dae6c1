package store.panda.client.chat;

public interface RemoteConfig {
    boolean getBoolean(String key);

    String getString(String key);

    /**
     * Starts a fetch only; new values are not readable when this returns.
     */
    void fetchConfig(int minimumFetchIntervalInSeconds);
}
