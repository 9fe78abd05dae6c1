/*
 * Supplies SessionCache instances for dependency injection. get() pulls storage and request cache
 * from their providers and builds a new SessionCache each time. The static methods let the
 * generated component create the factory or the instance without going through get().
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.cache.RequestCache;
import store.panda.client.local.PreferencesStorage;

public final class SessionCacheFactory implements Factory<SessionCache> {
    private final Provider<PreferencesStorage> storageProvider;
    private final Provider<RequestCache> sessionServiceProvider;

    public SessionCacheFactory(Provider<PreferencesStorage> storageProvider, Provider<RequestCache> sessionServiceProvider) {
        this.storageProvider = storageProvider;
        this.sessionServiceProvider = sessionServiceProvider;
    }

    /**
     * Only wraps the providers; nothing is resolved until get() is called.
     */
    public static SessionCacheFactory create(Provider<PreferencesStorage> storageProvider, Provider<RequestCache> sessionServiceProvider) {
        return new SessionCacheFactory(storageProvider, sessionServiceProvider);
    }

    public static SessionCache provideSessionCache(PreferencesStorage storage, RequestCache sessionService) {
        return new SessionCache(storage, sessionService);
    }

    @Override
    public SessionCache get() {
        // Both providers are queried on every call, so the SessionCache is never reused by this
        // factory.
        return provideSessionCache(this.storageProvider.get(), this.sessionServiceProvider.get());
    }
}
