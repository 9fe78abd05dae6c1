/*
 * Declares the calls a product screen must answer for its presenter. These cover the loading,
 * error and content states, navigation to other screens, and dialogs. They also cover favourites,
 * cart and buy-button feedback, media galleries and review actions. Extending MvpView lets an
 * implementation serve as the view of an MVP presenter. The interface holds no state and imposes
 * no order of calls; each method only carries the data its screen element needs.
 */
package store.panda.client.presentation.screens.product.product.screen

import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.CartTotals
import store.panda.client.data.model.ContentRatingAgreement
import store.panda.client.data.model.FeatureDescription
import store.panda.client.data.model.Price
import store.panda.client.data.model.ProductSummary
import store.panda.client.data.model.ProductParameter
import store.panda.client.data.model.Review
import store.panda.client.data.model.UserBadge
import store.panda.client.data.model.WarehouseStock
import store.panda.client.form.ProductViewModel
import store.panda.client.presentation.base.MvpView
import store.panda.client.presentation.screens.help.videoplayer.VideoPlayerParams

interface ProductView : MvpView {

    fun showOutOfGoodsView()

    fun openProduct(product: ProductSummary, markers: EventMarkers)

    fun close()

    fun enableShareButton(enable: Boolean)

    fun hideAdditionalDiscount()

    fun hideProgress()

    fun onFavError()

    fun onFavSuccess()


    fun open404Error()

    fun showAlreadyReportedReviewMessage()

    /**
     * icon is nullable while minimumAmount is required, so an implementation has to render this
     * dialog when no icon is given.
     */
    fun showMinimumOrderAmountDialog(icon: String?, minimumAmount: Price)

    fun showAuthorizationScreen()

    fun showCartScreen()

    fun showCatalogueScreen()

    fun showContentRatingAgreement(contentRatingAgreement: ContentRatingAgreement)

    fun showDobroInfoScreen(dobroInfoUrl: String)

    fun showErrorView()

    fun showFavoriteState(inFavorites: Boolean)

    fun showLoadingView()

    fun showAdditionalDiscount(title: String)

    fun showErrorMessage(error: String)

    /**
     * selectedPosition is an index into pictures, so it must be within 0 until pictures.size;
     * title may be null.
     */
    fun showPhotoGallery(pictures: List<String>, selectedPosition: Int, title: String?)

    /**
     * A LinkedHashMap iterates in insertion order, so the caller's insertion order decides which
     * review a given position refers to; videoReviewUrl may be null.
     */
    fun showPhotos(reviewsMap: LinkedHashMap<String, Review>, position: Int, videoReviewUrl: String?)

    fun showPhotosWithTitle(photos: MutableList<String>, imageTransitionName: String)

    fun showContentRatingDialog(product: ProductSummary, markers: EventMarkers)

    fun showProductContent(product: ProductViewModel)

    /**
     * Both flags are plain Booleans passed by position, so callers must keep the order isOneClick,
     * then blockDisabledTypes, or the meanings swap silently.
     */
    fun showProductWithOptions(product: ProductSummary, markers: EventMarkers, isOneClick: Boolean, blockDisabledTypes: Boolean)

    fun refreshPromoTitle()

    fun showCartTotals(cartTotals: CartTotals)

    fun showRecommendedProducts(products: List<ProductSummary>)

    fun showReviewActions(review: Review)

    /**
     * deliveryInfoId is nullable while stock is always given.
     */
    fun showSelectedDelivery(stock: WarehouseStock, deliveryInfoId: String?)

    fun showSizeTable(parameter: ProductParameter, sizeId: String?)

    fun hideFavoriteMenuItem()

    fun showPointsLimit(pointsLimit: UserBadge)

    fun showFeatureDescription(featureDescription: FeatureDescription)

    fun showEnabledPaymentTypes(paymentTypes: List<String>)

    fun showMenuItems()

    fun updateBuyButtonState()

    /**
     * imageUrl is nullable, so an implementation must handle a call with no image.
     */
    fun selectImage(imageUrl: String?)

    fun hideMenuItems()

    fun playAddToCartAnimation()

    fun updateReview(review: Review)

    fun showFavoriteError()

    fun showSoldOut()

    fun setFavorite(inFavorites: Boolean)

    fun share(shareLink: String)

    fun showNoInternetConnectionSnackbar()

    fun selectValueById(valueId: String)

    fun setBottomIcon(icon: String?)

    fun showTextError(errorText: String)

    /**
     * The signature fixes no unit for time; caller and implementation must agree on one.
     */
    fun showAdditionalDiscountTimer(time: Long)


    /**
     * The url is required here, while showPhotoGallery accepts a null title.
     */
    fun showVideo(url: String, videoPlayerParams: VideoPlayerParams)

    fun showUnauthorizedAlertDialog(forReview: Boolean)

    fun openReviews()

    fun showNoReviews()

    fun disableBuyButton()

    fun resetBuyButtonProgress()

}
