/*
 * Decides whether a date label is needed between two consecutive timestamps.
 */
package store.panda.client.presentation.util

import java.util.Calendar
import java.util.Locale

import store.panda.client.local.DeviceInfo

class DateLabelFormatter(private val resourceManager: DeviceInfo) {

    /**
     * Returns null when both timestamps fall on the same calendar day in the default time zone.
     * Otherwise it returns the current timestamp's date as formatted by DeviceInfo. When that year
     * differs from the present year, the year number is appended, so a timestamp from last year
     * ends with its year.
     */
    fun formatDateLabel(prevTimeStamp: Long, currentTimeStamp: Long): String? {
        val prevCalendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        val currentYear = Calendar.getInstance()

        prevCalendar.timeInMillis = prevTimeStamp
        currentCalendar.timeInMillis = currentTimeStamp

        return if (prevCalendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR] &&
                prevCalendar[Calendar.MONTH] == currentCalendar[Calendar.MONTH] &&
                prevCalendar[Calendar.DAY_OF_MONTH] == currentCalendar[Calendar.DAY_OF_MONTH]) null
        else {
            var date = resourceManager.formatDate(currentTimeStamp)

            if (currentYear[Calendar.YEAR] != currentCalendar[Calendar.YEAR]) {
                date = String.format(Locale.getDefault(), "%s %d", date, currentCalendar[Calendar.YEAR])
            }

            date
        }
    }
}
