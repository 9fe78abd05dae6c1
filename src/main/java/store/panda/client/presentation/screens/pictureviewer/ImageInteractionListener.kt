/*
 * Callbacks a full-screen image page raises on tap and downward swipe.
 */
package store.panda.client.presentation.screens.pictureviewer

interface ImageInteractionListener {
    fun onImageClicked()

    fun onImageSwiped()
}
