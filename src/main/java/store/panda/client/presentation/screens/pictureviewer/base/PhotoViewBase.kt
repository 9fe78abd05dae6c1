/*
 * Extends the pager view with sharing, title display and share-button state.
 */
package store.panda.client.presentation.screens.pictureviewer.base

interface PhotoViewBase : PhotoPagerView {
    fun sharePhoto(photoUrl: String)

    fun showTitle(title: String)

    fun enableShareButton(enable: Boolean)
}
