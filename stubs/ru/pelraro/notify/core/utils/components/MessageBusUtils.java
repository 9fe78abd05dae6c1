// Stand-in for ru.pelraro.notify.core.utils.components.MessageBusUtils (notify-core SDK, not in the
// tree and served by no registry): builds bus messages; what = the type's ordinal, obj = the
// argument (one) or an Object[] (several).
package ru.pelraro.notify.core.utils.components;

import android.os.Message;

public final class MessageBusUtils {

    private MessageBusUtils() {
    }

    public static Message createOneArg(BusMessageType type, Object arg) {
        return Message.obtain(null, type.ordinal(), arg);
    }

    public static Message createMultipleArgs(BusMessageType type, Object... args) {
        return Message.obtain(null, type.ordinal(), args);
    }
}
