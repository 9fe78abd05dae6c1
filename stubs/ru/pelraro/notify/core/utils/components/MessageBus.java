// Stand-in for ru.pelraro.notify.core.utils.components.MessageBus (notify-core SDK, not in the
// tree and served by no registry): the SDK's internal message bus.
package ru.pelraro.notify.core.utils.components;

import android.os.Message;

public interface MessageBus {
    void post(Message message);
}
