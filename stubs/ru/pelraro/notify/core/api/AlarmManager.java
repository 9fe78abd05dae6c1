// Stand-in for ru.pelraro.notify.core.api.AlarmManager (notify-core SDK, not in the tree and served
// by no registry): the SDK's alarms (implemented by the tree's AlarmManagerImpl).
package ru.pelraro.notify.core.api;

import ru.pelraro.notify.core.utils.AlarmReceiver;

public interface AlarmManager {
    AlarmReceiver.AlarmBuilder createBuilder();

    void cancelAll();
}
