// Stand-in for ru.pelraro.notify.core.api.ApiManager (notify-core SDK, not in the tree and served
// by no registry): the SDK core the tree's InternalFactory and NotificationBarManagerImpl talk to.
package ru.pelraro.notify.core.api;

import android.os.Handler;
import android.os.Message;

public interface ApiManager {
    Handler getDispatcher();

    void post(Message message);

    void postAndWait(Message message);

    void onApplicationStartConfigChanged();
}
