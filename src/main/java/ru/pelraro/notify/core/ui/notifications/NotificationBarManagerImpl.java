/*
 * Shows and cancels status-bar notifications described by NotificationBase objects. It keeps the
 * latest object for each tag in a map that tracks what should be on screen. show registers the
 * object and passes it to postNotification. postNotification registers channels on API 26+,
 * adjusts the sound and vibration defaults, optionally cancels the old entry and posts through the
 * system NotificationManager. When posting fails or the channel is turned off, the tag leaves the
 * map and a blocked-by-user message goes on the bus. For ongoing notifications with a timeout, a
 * delayed task reposts the same object only if it is still the one mapped to its tag.
 */
package ru.pelraro.notify.core.ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.pelraro.notify.core.api.ApiManager;
import ru.pelraro.notify.core.utils.FileLog;
import ru.pelraro.notify.core.utils.components.BusMessageType;
import ru.pelraro.notify.core.utils.components.MessageBus;
import ru.pelraro.notify.core.utils.components.MessageBusUtils;

public final class NotificationBarManagerImpl implements NotificationBarManager {

    private static final String LOG_TAG = "NotificationBarManager";

    private final Context context;
    private final NotificationManager systemManager;
    /**
     * Holds the latest NotificationBase for each tag. show adds to it; each cancel method and a
     * failed post remove from it. The delayed repost in show compares against this map by
     * identity.
     */
    private final HashMap<String, NotificationBase> notifications = new HashMap<String, NotificationBase>();
    private final MessageBus bus;
    private final ApiManager manager;
    private final NotificationChannelSettings notificationChannelSettings;

    NotificationBarManagerImpl(final Context context, final MessageBus bus, final ApiManager manager,
                               final NotificationChannelSettings notificationChannelSettings) {
        this.context = context;
        // Fetched once; every post and cancel goes through this system service.
        this.systemManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.bus = bus;
        this.manager = manager;
        this.notificationChannelSettings = notificationChannelSettings;
    }

    private void postNotification(final NotificationBase base){
        // On API 26+, channels must exist before posting. So the default and low channels, plus
        // the notification's own channel when it has one, are registered on every post. The group
        // is created before the channel list is submitted.
        if (Build.VERSION.SDK_INT >= 26) {
            final List<NotificationChannel> channels = new ArrayList<>(3);
            channels.add(notificationChannelSettings.getDefaultNotificationChannel(context));
            channels.add(notificationChannelSettings.getLowNotificationChannel(context));
            NotificationChannel channel = base.getChannel();
            if (channel != null) {
                channels.add(channel);
            }

            NotificationChannelGroup group = base.getGroup();
            if (group != null) {
                systemManager.createNotificationChannelGroup(group);
            }

            systemManager.createNotificationChannels(channels);
        }

        final Notification notification = base.getBuilder().build();
        if (base.isSilent()) {
            // Silent clears both default bits: 0xFFFFFFFD drops Notification.DEFAULT_VIBRATE (2)
            // and 0xFFFFFFFE drops DEFAULT_SOUND (1). Other default bits, such as lights, are
            // kept.
            notification.defaults &= 0xFFFFFFFD;
            notification.defaults &= 0xFFFFFFFE;
        } else {
            if (base.hasVibration()) {
                // Sets an explicit pattern of a 500 ms wait, then 500 ms of vibration. The
                // default-vibrate bit is left as the builder set it.
                notification.vibrate = new long[] { 500L, 500L };
            } else {
                notification.defaults &= 0xFFFFFFFD;
            }

            if (!base.hasSound()) {
                notification.defaults &= 0xFFFFFFFE;
            }
        }

        // Cancelling first with the same tag and id makes the new post a fresh entry rather than
        // an update of the old one. Failures are only logged, so the new post still goes ahead.
        if (base.shouldReplacePrevious()) {
            // cancel the previous system notification, keeping this one registered
            final NotificationId id = base.getId();
            final String tag = base.getTag();
            try {
                FileLog.d(LOG_TAG, "cancel tag %s id %d", tag, id.ordinal());
                this.systemManager.cancel(tag, id.ordinal());
            } catch (NullPointerException e) {
                FileLog.e(LOG_TAG, "cancel", e);
            } catch (SecurityException e2) {
                FileLog.e(LOG_TAG, "cancel", e2);
            }
        }
        
        boolean shown = notifySafely(base.getTag(), base.getId().ordinal(), notification);
        // The notification is already posted when the channel is checked. Either a
        // SecurityException in notifySafely or a disabled channel counts as failure. Failure
        // unregisters the tag, so a pending ongoing repost from show finds nothing and stops, and
        // it reports the tag on the bus.
        if (isChannelEnabled(context, base.getChannelId()) && shown) {
            base.onShown();
        } else {
            FileLog.e(LOG_TAG, "Failed to show notification %s", base.getTag());
            notifications.remove(base.getTag());
            bus.post(MessageBusUtils.createOneArg(
                    BusMessageType.NOTIFICATION_BAR_MANAGER_BLOCKED_BY_USER, base.getTag()));
        }
    }

    /**
     * On API 26+, returns false for an empty channel id or a channel whose importance is 0
     * (IMPORTANCE_NONE); a channel id the system does not know counts as enabled. Below API 26,
     * the app-wide notification switch decides. Any error counts as enabled, so a failed check
     * alone never triggers the blocked-by-user path.
     */
    private boolean isChannelEnabled(final Context context, final String channelId) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                if (TextUtils.isEmpty(channelId)) {
                    return false;
                }
                final NotificationChannel channel = systemManager.getNotificationChannel(channelId);
                if (channel == null) {
                    return true;
                }
                FileLog.v(LOG_TAG, "Notification channel %s (importance: %s)", channelId, channel.getImportance());
                return channel.getImportance() != 0;
            } else {
                final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
                return notificationManagerCompat.areNotificationsEnabled();
            }
        } catch (Throwable t) {
            FileLog.e(LOG_TAG, "Failed to check notification availability", t);
            return true;
        }
    }

    /**
     * notify with protection from possible SecurityException
     */
    private boolean notifySafely(final String tag, final int id, final Notification notification) {
        // Only a SecurityException turns the result false; other exceptions from notify propagate
        // to the caller of postNotification.
        boolean notifySuccessful = true;
        try {
            FileLog.d(LOG_TAG, "safeNotify tag %s id %d", tag, id);
            this.systemManager.notify(tag, id, notification);
        } catch (SecurityException e) {
            notifySuccessful = false;
            FileLog.e(LOG_TAG, "safeNotify error", e);
        }
        return notifySuccessful;
    }

    @Override
    public final void cancel(final String tag) {
        notifications.remove(tag);
        // Ids are enum ordinals, so clearing a tag means cancelling each id it may have been
        // posted with. Here CONTENT and SMS_CODE are cancelled, logging and skipping failures per
        // id.
        for (final NotificationId id : new NotificationId[] { NotificationId.CONTENT,
                NotificationId.SMS_CODE }) {
            try {
                FileLog.d(LOG_TAG, "cancel tag %s id %d", tag, id.ordinal());
                this.systemManager.cancel(tag, id.ordinal());
            } catch (NullPointerException e) {
                FileLog.e(LOG_TAG, "cancel", e);
            } catch (SecurityException e2) {
                FileLog.e(LOG_TAG, "cancel", e2);
            }
        }
    }

    @Override
    public final void cancel(final NotificationBase base) {
        // Unlike cancel(String), this cancels only the id of this object, so an entry under the
        // same tag with another id stays on screen.
        notifications.remove(base.getTag());
        final NotificationId id = base.getId();
        final String tag = base.getTag();
        try {
            FileLog.d(LOG_TAG, "cancel tag %s id %d", tag, id.ordinal());
            this.systemManager.cancel(tag, id.ordinal());
        } catch (NullPointerException e) {
            FileLog.e(LOG_TAG, "cancel", e);
        } catch (SecurityException e2) {
            FileLog.e(LOG_TAG, "cancel", e2);
        }
    }

    @Override
    public final void cancelAll() {
        // The system cancelAll removes the app's posted notifications, including any that were
        // never recorded in the map.
        this.notifications.clear();
        try {
            FileLog.d(LOG_TAG, "cancel all");
            this.systemManager.cancelAll();
        } catch (NullPointerException e) {
            FileLog.e(LOG_TAG, "cancel all", e);
        } catch (SecurityException e2) {
            FileLog.e(LOG_TAG, "cancel all", e2);
        }
    }

    @Override
    public final void show(final NotificationBase base) {
        FileLog.v(LOG_TAG, "show notification %s", base.getTag());
        // Registered before posting so that a failed post can remove it again. A previous object
        // with the same tag is replaced, which makes that object's pending repost skip itself.
        notifications.put(base.getTag(), base);
        postNotification(base);
        if (base.isOngoing()) {
            final Long ongoingTimeout = base.getOngoingTimeout();
            // An ongoing notification without a timeout stays until cancelled, and nothing is
            // scheduled.
            if (ongoingTimeout == null) {
                return;
            }
            FileLog.v(LOG_TAG, "notification %s ongoing timeout %d", base.getTag(), ongoingTimeout);
            bus.post(MessageBusUtils.createMultipleArgs(BusMessageType.NOTIFICATION_BAR_MANAGER_ONGOING_NOTIFICATION_SHOWN,
                    base.getTag(), ongoingTimeout));
            // Example: with a timeout of 30000, the dispatcher runs this task 30 s later. It
            // reposts base only if the map still holds this exact object for its tag; a cancel, a
            // failed post or a newer show with the same tag ends it.
            manager.getDispatcher().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final NotificationBase notification = notifications.get(base.getTag());
                    if (notification != base) {
                        FileLog.d(LOG_TAG, "%s has been already removed or substituted by another notification", base.getTag());
                        return;
                    }
                    // Reposting runs the full postNotification path again, including
                    // replace-previous and the channel check, using whatever state base reports at
                    // that moment.
                    postNotification(base);
                    FileLog.v(LOG_TAG, "ongoing timeout for %s expired, silent = %s, ongoing = %s",
                            base.getTag(), base.isSilent(), base.isOngoing());
                }
            }, ongoingTimeout);
        }
    }
}
