/*
 * Declares the callbacks LandingPresenter uses on the landing sheet: dismissing it, showing the
 * loaded images, switching between loading, content and error states, and opening a product, a
 * shop or a catalog category.
 */
package store.panda.client.presentation.screens.products.landing

import android.os.Parcelable

import store.panda.client.data.model.FilterTag
import store.panda.client.form.ReviewDraft
import store.panda.client.presentation.base.MvpView
import store.panda.client.presentation.util.BitmapWrapper

interface LandingView : MvpView {

    fun requestDismiss()

    fun showImage(bitmapWrapper: BitmapWrapper)

    fun setButtonBackground(bitmapWrapper: BitmapWrapper)

    fun showError()

    fun showLoading()

    fun showContent()

    fun openProduct(productParams: ReviewDraft)

    fun openShop(shopId: String)

    fun openCategory(categoryTag: FilterTag<out Parcelable>)
}
