/*
 * Receives a tapped URL and a listener that performs the click once confirmed.
 */
package store.panda.client.presentation.util

interface UrlClickListener {
    fun handleLinkClick(url: String, listener: UrlProcessListener)
}
