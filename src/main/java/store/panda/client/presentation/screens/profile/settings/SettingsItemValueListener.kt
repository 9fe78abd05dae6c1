/*
 * Callback that reports a settings section whose selected value changed, passing the whole updated
 * UserSettings.
 */
package store.panda.client.presentation.screens.profile.settings

interface SettingsItemValueListener {
    fun onSettingsItemValueChanged(settings: UserSettings)
}
