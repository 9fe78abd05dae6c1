/*
 * Builds a display name from optional first and last names, using a placeholder string resource
 * when both are null or empty.
 */
package store.panda.client.presentation.util

import android.text.TextUtils
import ru.pandao.client.R
import store.panda.client.local.DeviceInfo

class AnalyticsTracker(private val resourceManager: DeviceInfo) {

    fun buildFullName(firstName: String?, lastName: String?): String {
        val builder = StringBuilder()
        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            builder.append(resourceManager.getResourceString(R.string
                    .profile_main_full_name_placeholder))
        } else {
            builder.append(firstName.orEmpty())
            // The space goes in only when both parts are present, so ("Ann", null) gives "Ann"
            // with no trailing space.
            if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                builder.append(' ')
            }
            builder.append(lastName.orEmpty())
        }
        return builder.toString()
    }
}
