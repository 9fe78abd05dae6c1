/*
 * Creates alarm builders and cancels alarms through AlarmReceiver, using the stored context and
 * network policy.
 */
package ru.pelraro.notify.core.api;

import android.content.Context;

import ru.pelraro.notify.core.utils.AlarmReceiver;

final class AlarmManagerImpl implements AlarmManager {

    private final Context context;
    private final ApplicationModule.NetworkPolicyConfig networkPolicyConfig;

    AlarmManagerImpl(Context context, ApplicationModule.NetworkPolicyConfig networkPolicyConfig) {
        this.context = context;
        this.networkPolicyConfig = networkPolicyConfig;
    }

    @Override
    public final AlarmReceiver.AlarmBuilder createBuilder() {
        // The flag passed is true only when the background awake mode is DISABLED, so the policy
        // is read on each call.
        return AlarmReceiver.create(context,
                networkPolicyConfig.getBackgroundAwakeMode() == BackgroundAwakeMode.DISABLED);
    }

    @Override
    public final void cancelAll() {
        // Cancelling always passes false, whatever the current awake mode.
        AlarmReceiver.create(context, false).cancel();
    }
}
