package store.panda.client.repository;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.cache.RequestCache;
import store.panda.client.local.PreferencesStorage;

/**
 * Each get() builds a new SessionCache. The storage provider is asked first, then the request
 * cache provider, in constructor order.
 */
public final class SessionCacheFactory implements e_2<SessionCache> {
    private final a_2<PreferencesStorage> storageProvider;
    private final a_2<RequestCache> sessionServiceProvider;

    public SessionCacheFactory(a_2<PreferencesStorage> storageProvider, a_2<RequestCache> sessionServiceProvider) {
        this.storageProvider = storageProvider;
        this.sessionServiceProvider = sessionServiceProvider;
    }

    public static SessionCacheFactory create(a_2<PreferencesStorage> storageProvider, a_2<RequestCache> sessionServiceProvider) {
        return new SessionCacheFactory(storageProvider, sessionServiceProvider);
    }

    public static SessionCache provideSessionCache(PreferencesStorage storage, RequestCache sessionService) {
        return new SessionCache(storage, sessionService);
    }

    @Override
    public SessionCache get() {
        return provideSessionCache(this.storageProvider.get(), this.sessionServiceProvider.get());
    }
}
