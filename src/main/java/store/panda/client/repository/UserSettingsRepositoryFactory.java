/*
 * Supplies UserSettingsRepository instances for dependency injection, built from the PandaApi
 * given by the held provider. The static methods let generated code build the factory or the
 * repository without get().
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;

public final class UserSettingsRepositoryFactory implements Factory<UserSettingsRepository> {
    private final Provider<PandaApi> remoteApiProvider;

    public UserSettingsRepositoryFactory(Provider<PandaApi> remoteApiProvider) {
        this.remoteApiProvider = remoteApiProvider;
    }

    public static UserSettingsRepositoryFactory create(Provider<PandaApi> remoteApiProvider) {
        return new UserSettingsRepositoryFactory(remoteApiProvider);
    }

    public static UserSettingsRepository provideUserSettingsRepository(PandaApi remoteApi) {
        return new UserSettingsRepository(remoteApi);
    }

    @Override
    public UserSettingsRepository get() {
        // The API is fetched from the provider on every call, and a new repository is returned
        // each time.
        return provideUserSettingsRepository(this.remoteApiProvider.get());
    }
}
