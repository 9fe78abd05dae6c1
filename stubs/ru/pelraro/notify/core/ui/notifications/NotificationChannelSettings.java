// Stand-in for ru.pelraro.notify.core.ui.notifications.NotificationChannelSettings (notify-core
// SDK, not in the tree and served by no registry): the SDK's two standard notification channels.
package ru.pelraro.notify.core.ui.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationChannelSettings {

    public static final String DEFAULT_CHANNEL_ID = "libnotify_default";
    public static final String LOW_CHANNEL_ID = "libnotify_low";

    public NotificationChannel getDefaultNotificationChannel(Context context) {
        return new NotificationChannel(DEFAULT_CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public NotificationChannel getLowNotificationChannel(Context context) {
        return new NotificationChannel(LOW_CHANNEL_ID, "Silent notifications", NotificationManager.IMPORTANCE_LOW);
    }
}
