/*
 * Stores the session id in preferences and shares in-flight request observables by key through a
 * RequestCache, so callers using the same key get the same observable.
 */
package store.panda.client.repository;

import rx.Observable;

import store.panda.client.cache.RequestCache;
import store.panda.client.local.PreferencesStorage;

public class SessionCache {

    private final PreferencesStorage storage;
    private final RequestCache sessionService;

    public SessionCache(PreferencesStorage storage, RequestCache sessionService) {
        this.storage = storage;
        this.sessionService = sessionService;
    }

    // Reuses a request already cached under the key, otherwise caches the given one.
    public <R> Observable<R> fetchWithCache(Observable<R> request, String key) {
        Observable observable = sessionService.getRequest(key);
        if (observable != null) {
            request = observable;
        }
        // Runs on both paths, so a reused observable is stored again under its own key, and a new
        // one replaces nothing.
        sessionService.putRequest(request, key);
        return request;
    }

    /**
     * The session id is kept in the preferences entry read by getKeyEndpoint.
     */
    public String getSessionId() {
        return storage.getKeyEndpoint();
    }

    public void setSessionId(String sessionId) {
        storage.setKeyEndpoint(sessionId);
    }
}
