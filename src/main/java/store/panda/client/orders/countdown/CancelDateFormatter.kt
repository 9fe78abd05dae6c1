/*
 * Formats the time left before a date as an hours:minutes:seconds countdown. Once the date has
 * passed it shows a resource message instead. FormatResult reports which case applied.
 */
package store.panda.client.orders.countdown

import ru.pandao.client.R

import store.panda.client.local.DeviceInfo

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CancelDateFormatter(private val resourceManager: DeviceInfo) {

    fun formatRemaining(date: Date): FormatResult {
        // The difference is cut to whole seconds, and zero or less means the deadline has passed.
        // For example, 3725 s gives "01:02:05". Hours are not capped at 24, so 90000 s gives
        // "25:00:00".
        val dateDiff = TimeUnit.MILLISECONDS.toSeconds(date.time - System.currentTimeMillis())
        val isValid = dateDiff > 0
        var hours: Long = 0
        var minutes: Long = 0
        var seconds: Long = 0
        if (isValid) {
            hours = dateDiff / 3600
            minutes = dateDiff % 3600 / 60
            seconds = dateDiff % 60
        }

        val time = if (isValid) {
            // Locale.ROOT keeps ASCII digits whatever the device locale is.
            String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            resourceManager.getResourceString(R.string.orders_decline_time_end)
        }

        return FormatResult(time, isValid)
    }

}
