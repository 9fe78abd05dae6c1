/*
 * Base for settings sections. The constructor takes SettingsData options and a selected code, but
 * stores neither; subclasses keep their own copies.
 */
package store.panda.client.presentation.screens.profile.settings

abstract class UserSettings(sections: List<SettingsData>, selectedCode: String)
