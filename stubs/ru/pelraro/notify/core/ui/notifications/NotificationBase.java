// Stand-in for ru.pelraro.notify.core.ui.notifications.NotificationBase (notify-core SDK, not in
// the tree and served by no registry): one SDK notification, as NotificationBarManagerImpl posts it.
package ru.pelraro.notify.core.ui.notifications;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.support.v4.app.NotificationCompat;

public abstract class NotificationBase {

    public abstract String getTag();

    public abstract NotificationId getId();

    public abstract NotificationCompat.Builder getBuilder();

    /** The channel to create for it, or null to use an existing one. */
    public abstract NotificationChannel getChannel();

    public abstract NotificationChannelGroup getGroup();

    public abstract String getChannelId();

    public abstract boolean isSilent();

    public abstract boolean hasVibration();

    public abstract boolean hasSound();

    public abstract boolean shouldReplacePrevious();

    public abstract boolean isOngoing();

    /** Milliseconds after which an ongoing notification is posted again, or null. */
    public abstract Long getOngoingTimeout();

    /** Called once the notification is on screen. */
    public abstract void onShown();
}
