/*
 * Formats dates in a locale read once, at construction, from the current app language.
 * formatReviewTime picks a relative style, formatWithPattern applies any pattern, and
 * getDateTimePattern returns a day-month-time pattern containing a localized label.
 */
package store.panda.client.presentation.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.pandao.client.R

import store.panda.client.local.DeviceInfo
import store.panda.client.repository.LanguageManager

class DateFormatter(private val resourceManager: DeviceInfo, private val languageProvider: LanguageManager) {
    private val timeAtLabel = resourceManager.getResourceString(R.string.bonus_history_time_at)
    private val locale = Locale(languageProvider.getCurrentLanguage().code)
    /**
     * The label sits inside single quotes so SimpleDateFormat prints it literally instead of
     * reading its letters as pattern fields.
     */
    private val dateTimePattern = "dd MMMM '$timeAtLabel' HH:mm"

    fun formatReviewTime(date: Date): String {
        val currentDate = Calendar.getInstance()
        val uploadDate = Calendar.getInstance()
        uploadDate.time = date

        // The same day gives "HH:mm", the previous day of the same year gives the yesterday
        // string, other days of this year give "dd MMMM", and other years give "dd MMMM yyyy". On
        // January 1 a date from December 31 has a different year, so it gets the full date rather
        // than yesterday.
        return if (currentDate[Calendar.YEAR] == uploadDate[Calendar.YEAR]) {
            if (currentDate[Calendar.DAY_OF_YEAR] == uploadDate[Calendar.DAY_OF_YEAR]) {
                SimpleDateFormat("HH:mm", locale).format(date)
            } else if (currentDate[Calendar.DAY_OF_YEAR] - 1 == uploadDate[Calendar.DAY_OF_YEAR]) {
                resourceManager.getResourceString(R.string.common_yesterday)
            } else {
                SimpleDateFormat("dd MMMM", locale).format(date)
            }
        } else {
            SimpleDateFormat("dd MMMM yyyy", locale).format(date)
        }
    }

    fun formatWithPattern(date: Date, pattern: String): String = SimpleDateFormat(pattern, locale).format(date)

    fun getDateTimePattern(): String = dateTimePattern
}
