// Stand-in for ru.pelraro.notify.core.ui.notifications.NotificationId (notify-core SDK, not in the
// tree and served by no registry): the kinds of SDK notification; the ordinal is the system id.
package ru.pelraro.notify.core.ui.notifications;

public enum NotificationId {
    CONTENT,
    SMS_CODE
}
