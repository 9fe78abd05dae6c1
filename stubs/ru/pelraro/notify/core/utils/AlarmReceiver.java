// Stand-in for ru.pelraro.notify.core.utils.AlarmReceiver (notify-core SDK, not in the tree and
// served by no registry): the receiver of the SDK's wake-up alarm. create() gives a builder for
// that alarm; cancel() removes it from the AlarmManager.
package ru.pelraro.notify.core.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        FileLog.d("AlarmReceiver", "alarm %s", intent);
    }

    public static AlarmBuilder create(Context context, boolean wakeUp) {
        return new AlarmBuilder(context, wakeUp);
    }

    public static final class AlarmBuilder {
        private final Context context;
        private final boolean wakeUp;

        AlarmBuilder(Context context, boolean wakeUp) {
            this.context = context;
            this.wakeUp = wakeUp;
        }

        public void cancel() {
            Intent intent = new Intent(context, AlarmReceiver.class);
            PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (pending != null) {
                AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarms != null) {
                    alarms.cancel(pending);
                }
                pending.cancel();
            }
        }
    }
}
