/*
 * Callback invoked to go ahead with a link click that was held back.
 */
package store.panda.client.presentation.util

interface UrlProcessListener {
    fun onConfirm()
}
