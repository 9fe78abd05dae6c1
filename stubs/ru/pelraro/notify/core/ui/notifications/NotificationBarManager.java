// Stand-in for ru.pelraro.notify.core.ui.notifications.NotificationBarManager (notify-core SDK, not
// in the tree and served by no registry): shows and cancels the SDK's notifications (implemented by
// the tree's NotificationBarManagerImpl).
package ru.pelraro.notify.core.ui.notifications;

public interface NotificationBarManager {
    void show(NotificationBase base);

    void cancel(NotificationBase base);

    void cancel(String tag);

    void cancelAll();
}
