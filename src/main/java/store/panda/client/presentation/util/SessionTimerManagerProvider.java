/*
 * Dagger factory for SessionTimerManager. It holds providers for the auth interactor, the settings
 * interactor and the timestamp holder. On each get() it pulls one instance from each provider and
 * passes them to a new manager. Whether those instances are shared depends on the providers' own
 * bindings.
 */
package store.panda.client.presentation.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.SettingsInteractor;
import store.panda.client.repository.TimestampHolder;

public final class SessionTimerManagerProvider implements Factory<SessionTimerManager> {
    private final Provider<AuthInteractor> sessionProvider;
    private final Provider<SettingsInteractor> repositoryProvider;
    private final Provider<TimestampHolder> storageProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public SessionTimerManagerProvider(Provider<AuthInteractor> sessionProvider, Provider<SettingsInteractor> repositoryProvider,
                                       Provider<TimestampHolder> storageProvider) {
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Static entry point matching the constructor, with the same argument order.
     */
    public static SessionTimerManagerProvider create(Provider<AuthInteractor> sessionProvider, Provider<SettingsInteractor> repositoryProvider,
                                                     Provider<TimestampHolder> storageProvider) {
        return new SessionTimerManagerProvider(sessionProvider, repositoryProvider, storageProvider);
    }

    /**
     * Builds a manager directly from concrete dependencies, without any providers.
     */
    public static SessionTimerManager newInstance(AuthInteractor sessionState, SettingsInteractor timerRepository, TimestampHolder timerStorage) {
        return new SessionTimerManager(sessionState, timerRepository, timerStorage);
    }

    @Override
    public SessionTimerManager get() {
        // The arguments follow the SessionTimerManager constructor order: auth, settings, then
        // timestamp holder. The three types differ, so a swapped argument fails to compile.
        return newInstance(sessionProvider.get(), repositoryProvider.get(), storageProvider.get());
    }
}
