package store.panda.client.repository;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.data.remote.PandaApi;

/**
 * Each get() takes the API from its provider and returns a new repository. Nothing is cached
 * between calls.
 */
public final class UserSettingsRepositoryFactory implements e_2<UserSettingsRepository> {
    private final a_2<PandaApi> remoteApiProvider;

    public UserSettingsRepositoryFactory(a_2<PandaApi> remoteApiProvider) {
        this.remoteApiProvider = remoteApiProvider;
    }

    public static UserSettingsRepositoryFactory create(a_2<PandaApi> remoteApiProvider) {
        return new UserSettingsRepositoryFactory(remoteApiProvider);
    }

    public static UserSettingsRepository provideUserSettingsRepository(PandaApi remoteApi) {
        return new UserSettingsRepository(remoteApi);
    }

    @Override
    public UserSettingsRepository get() {
        return provideUserSettingsRepository(this.remoteApiProvider.get());
    }
}
