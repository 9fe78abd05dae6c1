/*
 * Drives the landing sheet through LandingView. It loads the background image and the optional
 * button image via BitmapLoader, and maps the load outcome to loading, content or error states. It
 * also turns the landing's target type into product, shop or category navigation before closing
 * the sheet.
 */
package store.panda.client.presentation.screens.products.landing

import logging.errors.ErrorReporter

import store.panda.client.data.model.FilterTag
import store.panda.client.data.model.Category
import store.panda.client.data.model.Landing
import store.panda.client.form.ReviewDraft
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.BitmapLoader

class LandingPresenter constructor(private val preloadImageManager: BitmapLoader) : BasePresenter<LandingView>() {

    fun loadBackground(landing: Landing, buyButtonRadius: Int) {
        view.showLoading()
        subscribe(preloadImageManager.loadBitmap(landing.backgroundImage),
                {
                    view.showImage(it)
                    view.showContent()
                },
                { view.showError() })
        // The button image is optional, and a failed load is only logged, so it never moves the
        // flipper to the error state.
        landing.button.backgroundImage?.let { backgroundImage ->
            subscribe(preloadImageManager.loadBitmap(backgroundImage, buyButtonRadius),
                    { view.setButtonBackground(it) }, { ErrorReporter.log(it) })
        }
    }

    fun reload(landing: Landing, buyButtonRadius: Int) {
        loadBackground(landing, buyButtonRadius)
    }

    fun close() {
        view.requestDismiss()
    }

    /**
     * Unknown target types open nothing, but the sheet is still dismissed. For a product,
     * variantId goes in through withSummary and promoId through withBody. A shop target requires a
     * non-null shopId.
     */
    fun openTarget(landing: Landing) {
        val targetParameters = landing.targetParameters
        when (landing.targetType) {
            "product" -> view.openProduct(ReviewDraft.ReviewDraftBuilder()
                    .withProductId(targetParameters.productId)
                    .withSummary(targetParameters.variantId)
                    .withBody(targetParameters.promoId)
                    .build())
            "shop" -> view.openShop(targetParameters.shopId!!)
            "category" -> view.openCategory(
                    FilterTag.createCategoryTag(Category(targetParameters.categoryId,
                            targetParameters.categoryIcon, targetParameters.categoryTitle)))
        }
        view.requestDismiss()
    }
}
