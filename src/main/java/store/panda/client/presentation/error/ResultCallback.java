/*
 * Receives a boolean result or an exception for a request id.
 */
package store.panda.client.presentation.error;

public interface ResultCallback {
    void onResult(long id, boolean value);

    void onError(long id, Exception e);
}
