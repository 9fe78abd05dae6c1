/*
 * Drives the product details screen. It loads a product together with its reviews, maps them into
 * a view model, and pushes the results to ProductView. It also handles favourites, adding to the
 * cart, review voting, sharing, the additional-discount bar and the promo timers. start runs first
 * and calls loadProduct. A successful load goes through showProductViewModel, which starts
 * discount observation, similar products and the promo ticker. onStarted and onStopped are a pair:
 * they restart and stop the cart totals and promo ticker, and register and unregister this
 * presenter as the discount screen.
 */
package store.panda.client.presentation.screens.product.product.screen

import rx.Observable
import rx.Subscription
import timber.log.Timber
import store.panda.client.data.model.ProductSummary
import store.panda.client.data.model.PointsLimitError
import store.panda.client.data.model.FeatureDescription
import store.panda.client.data.model.Price
import store.panda.client.data.model.Product
import store.panda.client.data.model.ProductParameter
import store.panda.client.data.model.ProductVariant
import store.panda.client.data.model.RegistrationError
import store.panda.client.data.model.Review
import store.panda.client.data.model.UserBadge
import store.panda.client.data.model.UserDiscount
import store.panda.client.data.model.WarehouseStock
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.analytics.appsflyer.AnalyticsFacade
import store.panda.client.mapper.CartParamsRequestMapper
import store.panda.client.mapper.ProductDetailsMapper
import store.panda.client.mapper.CartParamsModel
import store.panda.client.repository.AppInfo
import store.panda.client.repository.AuthInteractor
import store.panda.client.repository.ProductRepository
import store.panda.client.repository.CartInteractor
import store.panda.client.repository.FavouriteRepository
import store.panda.client.repository.DiscountRepository
import store.panda.client.repository.ContentRatingRepository
import store.panda.client.repository.ReviewRepository
import store.panda.client.form.ProductDataModel
import store.panda.client.form.ReviewDraft
import store.panda.client.form.ProductScreenModel
import store.panda.client.form.ProductVariantStateModel
import store.panda.client.form.ProductViewModel
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.delegates.notification.DiscountScreen
import store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeRelay
import store.panda.client.presentation.util.DensityProvider
import store.panda.client.presentation.util.ApiErrorParser
import store.panda.client.local.PreferencesStorage
import store.panda.client.presentation.util.SubscriptionUtils.unsubscribeIfActive
import java.util.concurrent.TimeUnit

/**
 * Implements DiscountScreen so it can pass itself to userDiscountProvider.showDiscountScreen and
 * hideDiscountScreen while the product is visible.
 */
class ProductPresenter(
    private val imageSizesProvider: DensityProvider,
    private val sizeWidgetManager: ProductSizeRelay,
    private val productsProvider: ProductRepository,
    private val reviewProvider: ReviewRepository,
    private val favouriteProvider: FavouriteRepository,
    private val cartProvider: CartInteractor,
    private val appInfoProvider: AppInfo,
    private val userDiscountProvider: DiscountRepository,
    private val authProvider: AuthInteractor,
    private val productCartAnalyticsManager: AnalyticsFacade,
    private val productViewMapper: ProductDetailsMapper,
    private val preferencesHelper: PreferencesStorage,
    private val contentRatingAgreementProvider: ContentRatingRepository,
    private val productCartParamsMapper: CartParamsRequestMapper
) : BasePresenter<ProductView>(), DiscountScreen{

    /**
     * Held so toggleFavourite can cancel the previous request before sending a new one. After
     * rapid toggles, only the latest request's callbacks reach the view.
     */
    private var favouriteSubscription: Subscription? = null
    /**
     * Set by loadCartTotals from onStarted and cancelled in onStopped.
     */
    private var cartTotalsSubscription: Subscription? = null
    /**
     * One-second promo ticker. applyTimer replaces it and onStopped cancels it.
     */
    private var timerSubscription: Subscription? = null
    /**
     * Replaced on every observeDiscount call, so reloading a product does not leave a second
     * discount stream running.
     */
    private var discountObserverSubscription: Subscription? = null

    /**
     * A failure is only logged, so the view keeps whatever totals it showed before.
     */
    private fun loadCartTotals() {
        cartTotalsSubscription = subscribe(cartProvider.fetchCartTotals(),
            { cartTotals ->
                view.showCartTotals(cartTotals)
            },
            { error -> Timber.e(error) })
    }

    fun likeReview(review: Review){
        if(authProvider.isLoggedIn()) {
            // The like request is sent only for logged-in users. Guests get the unauthorized
            // dialog with true, the same argument dislikeReview passes.
            subscribe(reviewProvider.like(review),
                { updatedReview ->
                    view.updateReview(updatedReview)
                },
                { error -> Timber.e(error) })
        } else {
            //show login\signup
            view.showUnauthorizedAlertDialog(true)
        }
    }

    fun close() = view.close()

    fun openCatalogue() = view.showCatalogueScreen()

    fun openAuthorization() = view.showAuthorizationScreen()

    /**
     * Undoes onStarted: the cart totals stream and promo ticker stop and the discount screen
     * registration is dropped. The discount observer and countdown subscriptions are not touched
     * here.
     */
    fun onStopped() {
        unsubscribeIfActive(cartTotalsSubscription)
        unsubscribeIfActive(timerSubscription)
        userDiscountProvider.hideDiscountScreen(this)
    }

    fun showProductScreen(product: ProductSummary, markers: EventMarkers) {
        // If the saved content rating agreement does not allow this product, a dialog is shown
        // instead. Once the user accepts, openProductWithContentRating stores the product's rating
        // and then opens it.
        if(contentRatingAgreementProvider.getContentRatingAgreement().isProductAllowed(product))
            view.openProduct(product, markers)
        else
            view.showContentRatingDialog(product, markers)
    }

    private fun observeDiscount(productId: String) {
        unsubscribeIfActive(discountObserverSubscription)
        // Each discount emission shows the bar title, tracks the event and starts a countdown for
        // that discount. An error is treated as the user having no additional discount and is only
        // logged at debug level.
        discountObserverSubscription = subscribe(userDiscountProvider.getDiscountObservable(), { discount ->
            view.showAdditionalDiscount(discount.title)
            productCartAnalyticsManager.trackDiscountProduct(discount, productId)
            applyDiscountTimer(productId, discount)
        }, {
            Timber.d("Additional discount not supported for this user")
        })
    }

    fun openProductWithContentRating(product: ProductSummary, markers: EventMarkers) {
        contentRatingAgreementProvider.updateContentRatingAgreement(product.contentRating)
        view.openProduct(product, markers)
    }

    fun start(productParams: ReviewDraft, markers: EventMarkers?, fromFull: Boolean) {
        // Relays selections from the size widget to the view, so a size picked there is selected
        // by id here too.
        subscribe(sizeWidgetManager.events()) { sizeItem -> view.selectValueById(sizeItem.id) }
        loadProduct(productParams, markers, fromFull)
    }

    fun onFeatureDescriptionClick(featureDescription: FeatureDescription) = view.showFeatureDescription(featureDescription)

    fun showReviews(hasRatings: Boolean) = if (hasRatings) view.openReviews() else view.showNoReviews()

    fun openVideo(url: String, productId: String) {
        val params = productCartAnalyticsManager.productIdParam(productId)
        productCartAnalyticsManager.trackPlayVideoReview(params)
        // The analytics params are built once and used both for tracking and for the video player
        // parameters.
        view.showVideo(url, productCartAnalyticsManager.videoPlayerParams(params))
    }

    fun showDobroInfo(dobroInfo: String) = view.showDobroInfoScreen(dobroInfo)

    private fun loadSimilarProducts(productParams: ReviewDraft) {
        val productId = productParams.productId
        val productStyle = productParams.title
        // The draft's title is passed as the style argument. A failure is only logged, so no
        // recommendations appear.
        subscribe(productsProvider.getSimilarProducts(productId, productStyle, imageSizesProvider.getDensityBucket()), {
            products -> view.showRecommendedProducts(products)
        }, { error ->
            Timber.e(error)
        })
    }

    fun onStarted(params: ProductScreenModel?) {
        // Null params means no product model is available. In that case only cart totals reload,
        // and neither the promo ticker nor the discount screen is restarted.
        params?.let {
            applyTimer(it.product)
            userDiscountProvider.showDiscountScreen(this)
        }
        loadCartTotals()
    }

    fun loadProduct(productParams: ReviewDraft, markers: EventMarkers?, fromFull: Boolean) {
        // The discount screen is unregistered first and registered again only in
        // showProductViewModel, after a product is actually shown.
        userDiscountProvider.hideDiscountScreen(this)
        view.showLoadingView()
        // The current agreement is shown right away, and the subscription below keeps the view in
        // step with later changes.
        view.showContentRatingAgreement(contentRatingAgreementProvider.getContentRatingAgreement())
        subscribe(contentRatingAgreementProvider.observeContentRatingAgreement(),
            {
                agreement -> view.showContentRatingAgreement(agreement)
            },
            { error ->
                Timber.e(error)
            })
        // zipWith emits once both sources have produced a value. A reviews failure becomes an
        // empty list, so only a product failure reaches showError.
        subscribe(productsProvider.getProduct(productParams)
            .zipWith(reviewProvider.getReviews(productParams.productId).onErrorReturn { emptyList() }, { product, reviews ->
                ProductDataModel(product, reviews, productParams, fromFull)
            }).map { productWithReviews ->
                productViewMapper.map(productWithReviews)
            }, { model ->
                showProductViewModel(model, productParams, markers)
            }, { error -> showError(error) })
    }

    private fun showError(error: Throwable) {
        view.hideProgress()
        view.hideMenuItems()
        val apiError = ApiErrorParser.parseError(error)
        // Only a RegistrationError with isOutOfGoods set shows the out-of-goods view. Every other
        // error, including unparsed ones, shows the generic error view.
        if (apiError is RegistrationError && apiError.isOutOfGoods) {
            view.showOutOfGoodsView()
        } else {
            view.showErrorView()
        }
    }

    private fun showProductViewModel(
        productViewModel: ProductViewModel,
        productParams: ReviewDraft,
        markers: EventMarkers?
    ) {

        // When the mapped model has no screenModel or product, nothing further is called on the
        // view and none of the follow-up loading starts.
        productViewModel.screenModel?.product?.let { product ->
            view.showProductContent(productViewModel)
            view.showMenuItems()

            // A product bought with points gets no favourite menu item, so its favourite state is
            // never shown.
            if (product.isProductForPoints()) {
                view.hideFavoriteMenuItem()
            } else {
                view.showFavoriteState(product.isFavourite)
            }

            // Registering again here pairs with the hideDiscountScreen call at the start of
            // loadProduct.
            userDiscountProvider.showDiscountScreen(this)

            productCartAnalyticsManager.trackProductOpen(product, markers)
            observeDiscount(productParams.productId)
            loadSimilarProducts(productParams)
            applyTimer(product)

            productViewModel.screenModel?.paymentModel?.let { paymentModel ->
                if (!paymentModel.paymentEnabled) {
                    view.showSoldOut()
                    // This return exits showProductViewModel, not just the let block, so an
                    // unavailable product never shows its feature description. The discount, similar products
                    // and timer work above has already started by then.
                    return
                }
            }

            // Show each product feature description only once
            val shownFeatures = preferencesHelper.shownFeatures.toMutableList()
            // The ids are persisted in preferences, so a description appears once across screen
            // openings. Example: stored [a] and info.id b shows the description and saves [a, b];
            // the next open finds b and skips it.
            val info = productViewModel.screenModel?.product?.getProductFeatureInfo()
            if (info != null && !shownFeatures.contains(info.id)) {
                view.showFeatureDescription(info.description)
                shownFeatures.add(info.id)
                preferencesHelper.setShownFeatures(shownFeatures)
            }
        }
    }



    /**
     * The flag is flipped locally and on the view before the request, and the request carries the
     * new value. On error the presenter only reports the message and calls onFavError; it does not
     * flip the flag back.
     */
    fun toggleFavourite(product: Product, productId: String, markers: EventMarkers?) {
        unsubscribeIfActive(favouriteSubscription)
        product.setFavourite(!product.isFavourite())
        view.showFavoriteState(product.isFavourite())
        favouriteSubscription = if(markers == null){
            subscribe(favouriteProvider.setProductFavourite(productId, product.isFavourite()),
                { view.onFavSuccess() }, {
                    error ->
                    run {
                        view.showTextError(ApiErrorParser.parseError(error).error)
                        view.onFavError()
                    }
                }
            )
        } else {
            // The category marker is sent only when markers.code is "category"; for any other code
            // that argument is null.
            subscribe(favouriteProvider.setProductFavourite(productId, product.isFavourite(), markers.screen,
                markers.code, markers.label, markers.name, if ("category" == markers.code) markers.category else null),
                { view.onFavSuccess() }, {
                    error ->
                    run {
                        view.showTextError(ApiErrorParser.parseError(error).error)
                        view.onFavError()
                    }
                }
            )
        }
    }

    fun addToCart(productScreenModel: ProductScreenModel, stateModel: ProductVariantStateModel, paymentType: String, markers: EventMarkers?) {
        // A payment type the product does not enable opens the options screen instead of calling
        // the cart. The cod flag passed there is true only for "cod", and missing markers are
        // replaced by an empty EventMarkers.
        if(productScreenModel.paymentModel.enabledPaymentTypes.contains(paymentType)) {
            view.disableBuyButton()
            val addCartBody = productCartParamsMapper.map(CartParamsModel(productScreenModel, stateModel, paymentType, markers))
            subscribe(cartProvider.updateCart(addCartBody), { checkout ->
                val price = stateModel.selectedInventoryGroup?.let {
                    if(paymentType == "points") it.discountPoints ?: it.points else it.discountPrice ?: it.price
                }!!
                productCartAnalyticsManager.trackChangeCart(addCartBody, markers, price)
                view.updateBuyButtonState()
                onAddedToCart(stateModel.productVariant?.icon, checkout.minimumAmount)
            }, { error ->
                view.resetBuyButtonProgress()
                val err = ApiErrorParser.parseError(error)
                // The points-limit view is shown only when the error is a PointsLimitError whose
                // data is a UserBadge. Any other error shows its parsed message.
                val data = (err as? PointsLimitError)?.data as UserBadge?
                if(data != null)
                    view.showPointsLimit(data)
                else view.showErrorMessage(err.error)
            })
        } else {
            view.showProductWithOptions(productScreenModel.product, markers ?: EventMarkers(), paymentType == "cod", true)
        }
    }

    fun onParameterInfoClick(group: ProductParameter, variant: ProductVariant?, product: Product, markers: EventMarkers?) {
        val info = group.productParametrInfo
        if (info.isHasExternalContent) {
            productCartAnalyticsManager.trackSizeTableTransition(product, markers, "new")
            // The size passed is the id of the last value of the variant's "size" parameter. It is
            // null when there is no variant, no such parameter or no values.
            val size = variant?.parameters?.firstOrNull { it.id == "size" }?.values?.lastOrNull()?.id
            view.showSizeTable(group, size)
        } else {
            productCartAnalyticsManager.trackSizeTableTransition(product, markers, "old")
            // Without external content, the parameter's content opens as a photo gallery at the
            // first image, with the share link as the title argument. The tracked label
            // distinguishes the two paths: "new" for the size table and "old" for the gallery.
            view.showPhotoGallery(group.productParametrInfo.content, 0, product.shareLink)
        }
    }

    fun applyProductParams(
        productParams: ReviewDraft?,
        productState: ProductVariantStateModel? = null,
        data: ProductScreenModel? = null,
        fromFull: Boolean = false,
        markers: EventMarkers? = null
    ) {
        // Variant choice is tracked only when markers, productState and data are all non-null and
        // fromFull is true. The image is selected whenever productParams is non-null.
        if(markers != null && productState != null && fromFull && data != null)
            productCartAnalyticsManager.trackChooseVariant(productState, data, markers)
        productParams?.let {
            view.selectImage(productParams.photoUrl)
        }
    }

    fun dislikeReview(review: Review) {
        if(authProvider.isLoggedIn()) {
            subscribe(reviewProvider.dislike(review),
                { updatedReview ->
                    view.updateReview(updatedReview)
                },
                { error -> Timber.e(error) })
        } else {
            view.showUnauthorizedAlertDialog(true)
        }
    }

    fun onCartClick(productParams: ReviewDraft) {
        productCartAnalyticsManager.trackClickToCart(productParams.productId)
        view.showCartScreen()
    }

    /**
     * Once every parameter has a pick, the buy buttons are brought up to date.
     */
    fun onSelectionChanged(allParametersSelected: Boolean) {
        if (allParametersSelected) view.updateBuyButtonState()
    }

    fun onInventorySelected(inventoryGroup: WarehouseStock, deliveryInfoId: String) {
        view.showSelectedDelivery(inventoryGroup, deliveryInfoId)
        // Payment types come from the shipment whose id matches deliveryInfoId. With no match or
        // no shipments, an empty list is shown.
        val paymentTypes = inventoryGroup.shipments?.firstOrNull { it.id == deliveryInfoId }?.paymentTypes ?: emptyList()
        view.showEnabledPaymentTypes(paymentTypes)
    }

    fun onAddedToCart(icon: String?, minimumAmount: Price?) {
        // Double.MIN_VALUE is the smallest positive double, so this test means a strictly positive
        // minimum. The app info flag makes the dialog appear once. Example: a minimum of 500.0
        // with the flag false shows the dialog and sets the flag, and later adds play the
        // animation; a minimum of 0.0 always plays it.
        if (minimumAmount != null && minimumAmount.price > Double.MIN_VALUE && !appInfoProvider.isEnabled()) {
            appInfoProvider.setEnabled(true)

            view.showMinimumOrderAmountDialog(icon, minimumAmount)
        } else {
            view.playAddToCartAnimation()
            view.setBottomIcon(icon)
        }
    }

    fun shareProduct(title: String, shareLink: String, markers: EventMarkers?) {
        productCartAnalyticsManager.trackShare(markers)
        // The button is re-enabled by the delayed true one second later, so repeated taps within
        // that second are blocked. The shared text is the title, a newline, then the link.
        view.enableShareButton(false)
        subscribe(Observable.just(true)
            .delay(1L, TimeUnit.SECONDS),
            {  view.enableShareButton(it) })
        view.share(String.format("%s\n%s", title, shareLink))
    }

    fun openPhotos(photos: List<String>, position: Int, title: String?) = view.showPhotoGallery(photos, position, title)

    fun openPhotoReviews(selectedPhoto: String, photoReviews: LinkedHashMap<String, Review>, title: String?) {
        // The index follows the map's insertion order and is -1 when selectedPhoto is not a key.
        val reviewPosition = photoReviews.keys.toList().indexOf(selectedPhoto)
        view.showPhotos(photoReviews, reviewPosition, title)

    }

    fun openReviewMenu(review: Review) {
        // Guests get the unauthorized dialog with false, unlike the true used for review voting.
        // An already reported review gets a message instead of the actions menu.
        if(!authProvider.isLoggedIn()) {
            //show login\signup
            view.showUnauthorizedAlertDialog(false)
        } else
            when{
                review.isReported -> {
                    view.showAlreadyReportedReviewMessage()
                }
                else -> {
                    view.showReviewActions(review)
                }
            }
    }

    private fun applyTimer(product: Product) {
        // Only products with an expiredPromo get the ticker. Any previous ticker is cancelled
        // first, so at most one refreshes the promo title each second. onBackpressureDrop discards
        // ticks the subscriber cannot keep up with.
        product.expiredPromo?.let {
            unsubscribeIfActive(timerSubscription)
            timerSubscription = subscribe(Observable.interval(1L, TimeUnit.SECONDS).onBackpressureDrop(),
                { view.refreshPromoTitle() },
                { error -> Timber.e(error) })
        }
    }

    private fun applyDiscountTimer(productId: String, discount: UserDiscount) {
        // The countdown subscription is not stored, so onStopped does not cancel it. The bar is
        // hidden and its close tracked only through the error callback.
        subscribe(userDiscountProvider.getCountdown(discount), {
            millis -> view.showAdditionalDiscountTimer(millis)
        }, {
            view.hideAdditionalDiscount()
            productCartAnalyticsManager.trackCloseDiscountBar(discount, productId)
        })
    }

    /**
     * Left empty, so refresh has no effect on this screen.
     */
    override fun refresh() {}

    companion object
}
