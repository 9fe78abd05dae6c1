package store.panda.client.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.repository.UserProfileRepository;

/**
 * Each get() builds a new ChatSupport and resolves both providers at that moment, not at
 * construction.
 */
public final class ChatSupportFactory implements Factory<PayMethodAvailability> {
    private final Provider<RemoteConfig> remoteConfigProvider;

    private final Provider<UserProfileRepository> sessionProvider;

    public ChatSupportFactory(Provider<RemoteConfig> remoteConfigProvider, Provider<UserProfileRepository> sessionProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public PayMethodAvailability get() {
        return newInstance(remoteConfigProvider.get(), sessionProvider.get());
    }

    public static ChatSupportFactory create(Provider<RemoteConfig> remoteConfigProvider, Provider<UserProfileRepository> sessionProvider) {
        return new ChatSupportFactory(remoteConfigProvider, sessionProvider);
    }

    /**
     * Static path used by get(); it builds from instances already in hand without going through
     * the providers.
     */
    public static PayMethodAvailability newInstance(RemoteConfig remoteConfig, UserProfileRepository session) {
        return new PayMethodAvailability(remoteConfig, session);
    }
}
