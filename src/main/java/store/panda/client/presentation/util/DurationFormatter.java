/*
 * Formats the time between two dates as HH:MM:SS. Hours do not wrap at 24, so 90,061,000 ms gives
 * 25:01:01. If to comes before from, the fields come out negative.
 */
package store.panda.client.presentation.util;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DurationFormatter {

    public String formatDuration(Date from, Date to) {
        final long duration = to.getTime() - from.getTime();
        final long hours = TimeUnit.MILLISECONDS.toHours(duration);
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60L;
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60L;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds);
    }

}
