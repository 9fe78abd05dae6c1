/*
 * Loads user settings from the API, unwrapping the response's data, and builds the settings
 * sections list.
 */
package store.panda.client.repository

import rx.Observable
import store.panda.client.data.model.UserSettingsInfo
import store.panda.client.data.remote.PandaApi
import store.panda.client.presentation.screens.profile.settings.CountryUserSettings
import store.panda.client.presentation.screens.profile.settings.CurrencyUserSettings
import store.panda.client.presentation.screens.profile.settings.LanguageUserSettings
import store.panda.client.presentation.screens.profile.settings.UserSettings

class UserSettingsRepository(
    private val pandaoApiService: PandaApi,
) {

    fun loadUserSettings(): Observable<UserSettingsInfo> =
        pandaoApiService.settings.map { it.data }

    /**
     * Returns a new list on each call with country, currency and language sections in that order,
     * each built with an empty list and an empty string.
     */
    fun buildSettingsSections(): List<UserSettings> =
        listOf(
            CountryUserSettings(emptyList(), ""),
            CurrencyUserSettings(emptyList(), ""),
            LanguageUserSettings(emptyList(), "")
        )
}
