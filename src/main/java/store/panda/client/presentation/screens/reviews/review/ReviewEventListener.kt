package store.panda.client.presentation.screens.reviews.review

import store.panda.client.common.params.ProductParams

/**
 * All callbacks a ReviewBinder raises, including product opening and charity info.
 */
interface ReviewEventListener: ReviewPhotoListener, ReviewActionsListener {
    fun onOpenProductClick(productParams: ProductParams)
    fun onDobroInfoClick(dobroInfo: String)
}
