// Stand-in for ru.pelraro.notify.core.utils.components.BusMessageType (notify-core SDK, not in the
// tree and served by no registry): kinds of messages on the SDK's message bus.
package ru.pelraro.notify.core.utils.components;

public enum BusMessageType {
    NOTIFICATION_BAR_MANAGER_BLOCKED_BY_USER,
    NOTIFICATION_BAR_MANAGER_ONGOING_NOTIFICATION_SHOWN
}
