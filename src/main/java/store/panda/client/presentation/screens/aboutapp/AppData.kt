/*
 * Wraps the mapped row list that the presenter hands to the view's showData.
 */
package store.panda.client.presentation.screens.aboutapp

data class AppData(val entities: List<AppInfoEntity>)
