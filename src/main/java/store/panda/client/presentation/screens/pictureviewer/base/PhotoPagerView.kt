/*
 * View contract for showing photo URLs from a start index and toggling fullscreen.
 */
package store.panda.client.presentation.screens.pictureviewer.base

import store.panda.client.presentation.base.MvpView

interface PhotoPagerView : MvpView {
    fun showPhotos(position: Int, photos: List<String>)

    fun switchFullscreenMode()
}
