/*
 * Contract for views that can scroll themselves back to their top.
 */
package store.panda.client.presentation.views

interface Scrollable {
    fun scrollToTop()
}
