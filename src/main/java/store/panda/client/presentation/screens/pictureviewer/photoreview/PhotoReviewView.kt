/*
 * View contract for the review photo viewer, which adds review text display to the base photo
 * view.
 */
package store.panda.client.presentation.screens.pictureviewer.photoreview

import store.panda.client.presentation.screens.pictureviewer.base.PhotoViewBase

interface PhotoReviewView : PhotoViewBase {
    fun showText(text: String)
}
