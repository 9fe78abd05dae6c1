package store.panda.client.repository

/**
 * Receives the new loading state each time it changes.
 */
interface LoadingListener {

    fun onLoadingChanged(loading: Boolean)
}
