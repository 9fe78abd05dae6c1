// Stand-in for ru.pelraro.notify.core.api.UncaughtExceptionListener (notify-core SDK, not in the
// tree and served by no registry): told of exceptions the SDK's threads did not handle.
package ru.pelraro.notify.core.api;

public interface UncaughtExceptionListener {
    void uncaughtException(Thread thread, Throwable exception);
}
