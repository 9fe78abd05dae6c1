/*
 * Merges photo and action callbacks with product-opening and dobro info taps into one listener.
 */
package store.panda.client.presentation.screens.reviews.review

import store.panda.client.form.ReviewDraft

interface ReviewEventListener: ReviewPhotoListener, ReviewActionsListener {
    fun onOpenProductClick(productParams: ReviewDraft)
    fun onDobroInfoClick(dobroInfo: String)
}
