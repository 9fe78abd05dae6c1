// Stand-in for ru.pelraro.notify.core.api.BackgroundAwakeMode (notify-core SDK, not in the tree and
// served by no registry): whether the SDK may wake the device in the background.
package ru.pelraro.notify.core.api;

public enum BackgroundAwakeMode {
    ENABLED,
    DISABLED
}
