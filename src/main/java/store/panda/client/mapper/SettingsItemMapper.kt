/*
 * Builds one settings row for a country, currency or language setting. Each row gets a localized
 * title, an icon, the LOADED state and, as its subtitle, the title of the option whose code equals
 * selectedCode. Any other UserSettings type gives null.
 */
package store.panda.client.mapper

import ru.pandao.client.R
import store.panda.client.local.DeviceInfo
import store.panda.client.presentation.screens.profile.settings.CountryUserSettings
import store.panda.client.presentation.screens.profile.settings.CurrencyUserSettings
import store.panda.client.presentation.screens.profile.settings.LanguageUserSettings
import store.panda.client.presentation.screens.profile.settings.LoadingState
import store.panda.client.presentation.screens.profile.settings.UserSettingsEntity
import store.panda.client.presentation.screens.profile.settings.UserSettings

class SettingsItemMapper(private val resourceManager: DeviceInfo) : AbstractMapper<UserSettings, UserSettingsEntity>() {

    override fun map(value: UserSettings): UserSettingsEntity? {
        when (value) {
            is CountryUserSettings -> {
                val title = resourceManager.getResourceString(R.string.settings_item_title_country)
                val state = LoadingState.LOADED
                // firstOrNull leaves the subtitle null when no option matches selectedCode, for
                // example when the list is empty. With duplicate codes, the first match wins.
                val subTitle = value.countries.firstOrNull { it.code == value.selectedCode }?.title
                // The first argument is a fixed number per type: 1 for country, 2 for currency and
                // 3 for language.
                return UserSettingsEntity(1, title, R.drawable.ic_settings_item_country, state, subTitle, value)
            }
            is CurrencyUserSettings -> {
                val title = resourceManager.getResourceString(R.string.settings_item_title_currency)
                val state = LoadingState.LOADED
                val subTitle = value.currencies.firstOrNull { it.code == value.selectedCode }?.title
                return UserSettingsEntity(2, title, R.drawable.ic_settings_item_currency, state, subTitle, value)
            }
            is LanguageUserSettings -> {
                val title = resourceManager.getResourceString(R.string.settings_item_title_locale)
                val state = LoadingState.LOADED
                val subTitle = value.languages.firstOrNull { it.code == value.selectedCode }?.title
                return UserSettingsEntity(3, title, R.drawable.ic_settings_item_locale, state, subTitle, value)
            }
            else -> return null
        }
    }
}
