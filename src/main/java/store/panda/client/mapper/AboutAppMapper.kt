/*
 * Turns raw about-app data into the ordered list of screen items: documents first, then a
 * notifications title, then an optional personal-data item and an optional delete-account item.
 * All text comes from DeviceInfo resources. The personal-data subtitle depends on the request
 * state and the remaining time.
 */
package store.panda.client.mapper

import ru.pandao.client.R
import store.panda.client.data.model.RequestState
import store.panda.client.local.DeviceInfo
import store.panda.client.presentation.screens.aboutapp.AppData
import store.panda.client.presentation.screens.aboutapp.AppInfoEntity
import store.panda.client.presentation.screens.aboutapp.AppRawData
import store.panda.client.presentation.screens.aboutapp.DeleteAccountEntity
import store.panda.client.presentation.screens.aboutapp.DocumentEntity
import store.panda.client.presentation.screens.aboutapp.PersonalDataEntity
import store.panda.client.presentation.screens.aboutapp.TitleEntity
import java.util.concurrent.TimeUnit

class AboutAppMapper(private val resourceManager: DeviceInfo) : AbstractMapper<AppRawData, AppData>() {
    override fun map(value: AppRawData): AppData {
        val list = arrayListOf<AppInfoEntity>()
        val documents = value.documents.map { DocumentEntity(it) }
        list.addAll(documents)

        val notificationsTitle = resourceManager.getResourceString(R.string.about_app_notifications_item_title)
        list.add(TitleEntity(notificationsTitle))

        value.personalDateBundle?.let {
            val title = resourceManager.getResourceString(R.string.about_app_download_personal_data_item_title)

            // NOT_REQUESTED gives no subtitle. Both ready states need a non-null secondsLeft, or
            // the !! throws.
            val subtitle = when (it.personalData.getStatus()) {
                RequestState.NOT_REQUESTED -> null
                RequestState.PREPARING -> resourceManager.getResourceString(R.string.about_app_download_personal_data_item_preparing_subtitle)
                RequestState.VIEWED, RequestState.NOT_VIEWED -> {
                    val seconds = it.personalData.secondsLeft!!

                    // Days and hours are each whole totals of the same seconds, not a split into
                    // parts. For example, 90000 seconds gives 1 day and 25 hours.
                    val days = TimeUnit.SECONDS.toDays(seconds).toInt()
                    val hours = TimeUnit.SECONDS.toHours(seconds).toInt()

                    val subtitle = resourceManager.getResourceString(R.string.about_app_download_personal_data_item_ready_subtitle)
                    // hourStr is passed into the day formatting call. The resulting dayStr fills
                    // the subtitle's placeholder through String.format.
                    val hourStr = resourceManager.formatText(R.plurals.plural_hours, resourceManager.getQuantityString2(R.plurals.plural_hours, 1, 1), hours, hours)
                    val dayStr = resourceManager.formatText(R.plurals.plural_product_days_short, hourStr, days, days)
                    String.format(subtitle, dayStr)
                }
            }
            // A notification is flagged only when counters exist and their personalData count is
            // above zero.
            val needNotify = value.counters?.let { it.personalData > 0 } ?: false
            val item = PersonalDataEntity(title, subtitle, it, needNotify)
            list.add(item)
        }

        if (value.destroyUserMessage != null) {
            val item = DeleteAccountEntity(resourceManager.getResourceString(R.string.about_app_delete_account_item_title), value.destroyUserMessage)
            list.add(item)
        }

        return AppData(list)
    }
}
