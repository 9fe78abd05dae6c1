/*
 * Callback handed to each row holder to report which settings entry was tapped.
 */
package store.panda.client.presentation.screens.profile.settings

interface SettingsItemClickListener {
    fun onSettingsItemClicked(item: UserSettingsEntity)
}
