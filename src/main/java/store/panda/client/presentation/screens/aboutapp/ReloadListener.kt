/*
 * Single-method callback signalling that the user asked to reload the data.
 */
package store.panda.client.presentation.screens.aboutapp

interface ReloadListener {
    fun onReloadRequested()
}
