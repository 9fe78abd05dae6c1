/*
 * Called by the view holder with the bound entity when its row is tapped.
 */
package store.panda.client.presentation.screens.aboutapp

interface AppInfoClickListener {
    fun onAppInfoClicked(entity: AppInfoEntity)
}
