package store.panda.client.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() yields a new ChatAvailability and resolves the RemoteConfig provider at that moment.
 */
public final class ChatAvailabilityFactory implements Factory<ChatAvailability> {
    private final Provider<RemoteConfig> configProvider;

    public ChatAvailabilityFactory(Provider<RemoteConfig> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public ChatAvailability get() {
        return newInstance(configProvider.get());
    }

    public static ChatAvailabilityFactory create(Provider<RemoteConfig> configProvider) {
        return new ChatAvailabilityFactory(configProvider);
    }

    public static ChatAvailability newInstance(RemoteConfig config) {
        return new ChatAvailability(config);
    }
}
