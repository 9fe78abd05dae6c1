/*
 * Generic wrapper pairing a result of type T with a requestTime number; requestTime is 0.0 when
 * absent.
 */
package store.panda.client.data.remote.misc;

public class ResultWrapper<T> {
    private T result;
    private double requestTime;

    public double getRequestTime() {
        return requestTime;
    }

    public T getResult() {
        return result;
    }
}
