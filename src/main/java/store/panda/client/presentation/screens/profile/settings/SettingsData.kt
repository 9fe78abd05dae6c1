/*
 * Marker type with no members. Country, CodeTitlePair and Language lists are passed to
 * UserSettings as lists of it.
 */
package store.panda.client.presentation.screens.profile.settings

interface SettingsData
