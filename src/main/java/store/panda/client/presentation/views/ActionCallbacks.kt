/*
 * Callback contract with one method for accepting and one for cancelling.
 */
package store.panda.client.presentation.views

interface ActionCallbacks {
    fun onAccept()
    fun onCancel()
}
