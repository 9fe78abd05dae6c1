package store.panda.client.cache;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Keeps requests in memory by key, so a screen can reuse the request it made before.
 */
public class RequestCache {

    private final Map<String, Observable> requests = new HashMap<>();

    /**
     * Returns the request stored under the key, or null when there is none.
     */
    public synchronized Observable getRequest(String key) {
        return requests.get(key);
    }

    public synchronized void putRequest(Observable request, String key) {
        requests.put(key, request);
    }
}
