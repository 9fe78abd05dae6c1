package store.panda.client.presentation.error;

/**
 * Default handling of {@link ResultCallback#onError(long, Exception)}: reports the exception.
 */
public final class ErrorLogger {
    /**
     * The callback and id are ignored; only the exception is passed on.
     */
    public static void logError(ResultCallback callback, long id, Exception exception) {
        timber.log.Timber.e(exception);
    }
}
