// Stand-in for ru.pelraro.notify.core.utils.FileLog (notify-core SDK, not in the tree and served by
// no registry): the SDK's log, with String.format-style messages, written to the Android log.
package ru.pelraro.notify.core.utils;

import android.util.Log;

import java.util.IllegalFormatException;

public final class FileLog {

    private FileLog() {
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void v(String tag, String format, Object... args) {
        Log.v(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    private static String format(String format, Object[] args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }
}
