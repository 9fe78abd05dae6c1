// Stand-in for ru.pelraro.notify.core.utils.LogReceiver (notify-core SDK, not in the tree and
// served by no registry): where an app wants the verification SDK's log lines to go.
package ru.pelraro.notify.core.utils;

public interface LogReceiver {
    void d(String tag, String message);

    void e(String tag, String message);

    void v(String tag, String message);

    void d(String tag, String message, Throwable throwable);

    void e(String tag, String message, Throwable throwable);

    void v(String tag, String message, Throwable throwable);
}
