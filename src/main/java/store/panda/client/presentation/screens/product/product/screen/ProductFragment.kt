/*
 * Runs a single product screen. It has a collapsing app bar with an image pager, a discount badge
 * and a promo timer, and below that a RecyclerView fed by ProductAdapter. A ViewFlipper switches
 * between content, error and out-of-goods states, and a ProductBottomView holds the buy and cart
 * actions. onViewCreated injects dependencies, attaches ProductPresenter, binds views and calls
 * start with parameters from the arguments bundle. The presenter then drives the screen through
 * the ProductView overrides. Taps from the adapter, toolbar, bottom view and dialogs go back to
 * the presenter, mostly with productAdapter.productModel and variantSelection, which hold the
 * current product state. Arguments are read with !!, so the fragment is expected to be created
 * through newInstance.
 */
package store.panda.client.presentation.screens.product.product.screen

import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import c.d.a.e_2
import c.d.a.i_2
import javax.inject.Inject
import store.panda.client.data.model.Product
import store.panda.client.data.model.ProductParameter
import store.panda.client.data.model.Review
import store.panda.client.data.model.ProductSummary
import store.panda.client.data.model.ContentRatingAgreement
import store.panda.client.data.model.Shop
import store.panda.client.data.model.WarehouseStock
import store.panda.client.data.model.FeatureDescription
import store.panda.client.data.model.UserBadge
import store.panda.client.data.model.Price
import store.panda.client.data.model.CartTotals
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.analytics.params.Parameter
import store.panda.client.analytics.appsflyer.ReviewAnalytics
import store.panda.client.form.ProductViewModel
import store.panda.client.form.ReviewDraft
import store.panda.client.presentation.products.insertion.ProductViewHolderFactory
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.behaviour.FixAppBarLayoutBehavior
import store.panda.client.presentation.screens.cartandordering.CartActivity
import store.panda.client.presentation.screens.delivery.DeliveryBottomSheetFragment
import store.panda.client.presentation.screens.delivery.DeliveryVariantListener
import store.panda.client.presentation.screens.delivery.info.DeliveryAddress
import store.panda.client.presentation.screens.delivery.info.DeliveryInfo
import store.panda.client.presentation.screens.dobro.DobroInfoBottomSheetFragment
import store.panda.client.presentation.screens.guarantee.InfoPageBottomSheetFragment
import store.panda.client.presentation.screens.help.videoplayer.SimpleVideoPlayerActivity
import store.panda.client.presentation.screens.help.videoplayer.VideoPlayerParams
import store.panda.client.presentation.screens.main.MainActivity
import store.panda.client.presentation.screens.pictureviewer.photo.FullscreenImageViewActivity
import store.panda.client.presentation.screens.pictureviewer.photoreview.FullScreenPhotoReviewActivity
import store.panda.client.presentation.screens.product.featuredescription.FeatureDescriptionBottomSheetFragment
import store.panda.client.presentation.screens.product.product.adapter.KeyExtractor
import store.panda.client.presentation.screens.product.product.adapter.ProductInfoAdapter
import store.panda.client.presentation.screens.product.product.adapter.ProductAdapterListener
import store.panda.client.presentation.screens.product.product.adapter.ScreenNavigator
import store.panda.client.presentation.screens.product.product.adapter.ProductAdapter
import store.panda.client.presentation.screens.product.product.adapter.ImagePagerAdapter
import store.panda.client.presentation.screens.product.product.adapter.DividerDecoration
import store.panda.client.presentation.screens.product.product.pointslimit.PointsLimitBottomSheetFragment
import store.panda.client.presentation.screens.product.product.view.ProductBottomView
import store.panda.client.presentation.screens.product.productdescription.ProductDescriptionBottomSheetFragment
import store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeBottomSheetFragment
import store.panda.client.presentation.screens.reviews.productshopreviews.ProductOrShopReviewsActivity
import store.panda.client.presentation.screens.shop.ShopActivity
import store.panda.client.presentation.util.PriceFormatter
import store.panda.client.presentation.util.DateFormatter
import store.panda.client.presentation.util.ShareHelper
import store.panda.client.presentation.util.MainTab
import store.panda.client.presentation.util.EmptyDialogHelper
import store.panda.client.presentation.util.DialogFactory
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.reportReview.ReviewActionsBottomSheetFragment
import store.panda.client.presentation.views.toolbar.ToolbarColorizer
import ru.pandao.client.R
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Serves as the presenter's ProductView and as the listener for the adapter, delivery sheet and
 * review actions sheet. Most overrides either forward a tap to productPresenter or apply a
 * presenter result to a view.
 */
class ProductFragment : Fragment(), ProductView, ProductAdapterListener, DeliveryVariantListener,
        ReviewActionsBottomSheetFragment.ReviewActionsListener {

    /**
     * Assigned by the inject call in onViewCreated. Any use before that, including attachView,
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var productPresenter: ProductPresenter

    @BindView(R.id.appbar_layout)
    lateinit var appBarLayout: AppBarLayout

    @Inject
    lateinit var productViewFactory: ProductViewHolderFactory
    @BindView(R.id.bottom_view_container)
    lateinit var bottomViewContainer: View
    @BindView(R.id.button_back_to_catalog)
    lateinit var buttonBackToCatalogue: Button
    @BindView(R.id.button_retry)
    lateinit var buttonRetry: Button
    @Inject
    lateinit var shareManager: ShareHelper
    @BindView(R.id.constraint_layout)
    lateinit var constraintLayoutProductInfo: ConstraintLayout
    @BindView(R.id.constraint_layout_product_and_view_pager_container)
    lateinit var constraintLayoutViewPagerContainer: ConstraintLayout
    /**
     * Used only by selectImage to turn a hint string into a key, which is then matched against
     * image URLs.
     */
    @Inject
    lateinit var targetImageResolver: KeyExtractor
    @Inject
    lateinit var alertDialogFactory: DialogFactory
    @Inject
    lateinit var reviewAnalyticsManager: ReviewAnalytics

    /**
     * Not used directly here; it is handed to the ProductAdapter constructor in onViewCreated.
     */
    @Inject
    lateinit var variantAdapterManager: ProductInfoAdapter
    @Inject
    lateinit var dateFormatter: DateFormatter
    /**
     * Container height captured when the discount-strip animation starts. Each animation frame
     * adds the animated value to this base.
     */
    private var bottomViewHeight: Int = 0
    /**
     * The most recently started height animation. It is kept so that hideAdditionalDiscount, a
     * later show and onDestroyView can cancel it before it writes more heights.
     */
    private var heightAnimator: ValueAnimator? = null
    /**
     * Remembered so showProductImages can remove the previous pager listener before adding a new
     * one. Otherwise each reload would stack another listener and track every page view twice.
     */
    private var imagePageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Created in onViewCreated. Its productModel and variantSelection are the shared current state
     * that most handlers read, and both are null until the presenter delivers a product.
     */
    private lateinit var productAdapter: ProductAdapter
    /**
     * Assigned only in showProductImages. selectImage reads it, so a selectImage call before the
     * first showProductContent that carries a product throws UninitializedPropertyAccessException.
     */
    private lateinit var productImageAdapter: ImagePagerAdapter
    private lateinit var skeletonRecyclerView: i_2
    private lateinit var skeletonPhotos: i_2
    /**
     * Built in onViewCreated after the menu items are looked up. The favourite menu branch calls
     * refresh on it.
     */
    private lateinit var appBarLayoutDecorator: ToolbarColorizer
    /**
     * Taken from the app bar's CoordinatorLayout params. hideProgress and showLoadingView turn its
     * scrolling off and on.
     */
    private lateinit var appBarLayoutBehavior: FixAppBarLayoutBehavior
    @BindView(R.id.product_bottom_view)
    lateinit var productBottomView: ProductBottomView

    private lateinit var unbinder: Unbinder
    /**
     * Null until onViewCreated finds the menu items, so the ?. calls in showMenuItems,
     * hideMenuItems and enableShareButton do nothing before then.
     */
    private var shareMenuItem: MenuItem? = null
    @BindView(R.id.product_list_recyclerview)
    lateinit var recyclerViewProduct: RecyclerView
    @BindView(R.id.root)
    lateinit var rootView: ViewGroup
    private var favoriteMenuItem: MenuItem? = null
    @BindView(R.id.tv_discount_timer)
    lateinit var textViewAdditionalDiscountTimer: TextView
    @BindView(R.id.tv_discount_title)
    lateinit var textViewAdditionalDiscountTitle: TextView
    @BindView(R.id.product_discount_text_view)
    lateinit var textViewDiscount: TextView
    @BindView(R.id.text_view_images_count)
    lateinit var textViewProductImagesCount: AppCompatTextView
    @BindView(R.id.tv_product_time_view)
    lateinit var textViewTimer: TextView
    @BindView(R.id.toolbar)
    lateinit var toolbarProduct: Toolbar
    @BindView(R.id.view_additional_discount)
    lateinit var viewAdditionalDiscount: View
    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper
    @BindView(R.id.view_pager_product_image)
    lateinit var viewPagerProductImage: ViewPager

    /**
     * The payment type is one of the literals "online", "cod" or "points", passed in by the three
     * buy handlers. It returns without adding anything when no product is loaded or no variant
     * selection exists yet.
     */
    private fun proceedWithPayment(paymentType: String) {
        val productModel = productAdapter.productModel ?: return
        productAdapter.variantSelection?.let { productPresenter.addToCart(productModel, it, paymentType, markers) }
    }

    /**
     * Read from the arguments on every access. If the entry is missing or is not EventMarkers, a
     * new empty instance is returned, so callers never see null.
     */
    private val markers: EventMarkers
        get() = (arguments?.getSerializable(MARKER) as? EventMarkers) ?: EventMarkers()

    /**
     * Only acts while the discount strip is visible. For example, a 120 px bottom view plus a 48
     * px strip sets the container to 168 px. When the strip is hidden the container keeps whatever
     * height hideAdditionalDiscount set.
     */
    private fun updateBottomContainerHeight() {
        if (viewAdditionalDiscount.visibility == View.VISIBLE) {
            val newHeight = productBottomView.height + viewAdditionalDiscount.height
            applyBottomContainerHeight(newHeight)
        }
    }

    /**
     * Assigning layoutParams back through the setter makes the view request a new layout. Only
     * changing the height field on the existing object would not.
     */
    private fun applyBottomContainerHeight(height: Int) {
        val params = bottomViewContainer.layoutParams
        params.height = height
        bottomViewContainer.layoutParams = params
    }

    /**
     * Collapses the app bar without animation, stops the behaviour from scrolling it and hides the
     * bottom view. It mirrors showLoadingView, which expands the bar and turns scrolling back on.
     */
    override fun hideProgress() {
        skeletonPhotos.a()
        skeletonRecyclerView.a()
        appBarLayout.setExpanded(false, false)
        appBarLayoutBehavior.setScrollEnabled(false)
        productBottomView.visibility = View.GONE
    }


    /**
     * Does nothing before a product is loaded. Otherwise it tracks the transition with the product
     * id, then opens the reviews screen with that id and the title. context!! throws if the
     * fragment is detached.
     */
    override fun openReviews() {
        val productModel = productAdapter.productModel ?: return
        Analytics.trackEventWithAttributes(
                Analytics.AnalyticsEventType.TRANSITION_TO_PRODUCT_REVIEWS,
                Parameter("product_id", productModel.product.id)
        )
        startActivity(ProductOrShopReviewsActivity.createIntent(context!!, productModel.product.id, productModel.product.title, false))
    }

    override fun hideFavoriteMenuItem() {
        favoriteMenuItem?.setVisible(false)
    }

    override fun resetBuyButtonProgress() {
        productBottomView.resetBuyButtonProgress()
    }

    override fun setBottomIcon(icon: String?) {
        productBottomView.setIcon(icon)
    }

    /**
     * The reset is posted so it runs after the strip has been laid out as GONE. Cancelling first
     * stops a running grow animation, which would otherwise overwrite WRAP_CONTENT with fixed
     * heights on its next frame.
     */
    override fun hideAdditionalDiscount() {
        viewAdditionalDiscount.visibility = View.GONE
        viewAdditionalDiscount.post {
            heightAnimator?.cancel()
            applyBottomContainerHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun selectValueById(valueId: String) {
        productAdapter.selectValueById(valueId)
    }

    override fun updateBuyButtonState() {
        productBottomView.updateBuyButtonState()
    }

    /**
     * Acts only when the strip is not already visible, so repeated calls neither restart the
     * animation nor change the title. The work is posted so both heights are measured after
     * layout. Example: container 120, strip 48, bottom view 120. Frames give min(120 + v, 168),
     * ending at 168 after 250 ms. If the container is already exactly the strip height, no
     * animation starts.
     */
    override fun showAdditionalDiscount(title: String) {
        if (viewAdditionalDiscount.visibility != View.VISIBLE) {
            viewAdditionalDiscount.visibility = View.VISIBLE
            textViewAdditionalDiscountTitle.text = title
            viewAdditionalDiscount.post {
                bottomViewHeight = bottomViewContainer.height
                if (bottomViewHeight != viewAdditionalDiscount.height) {
                    heightAnimator?.cancel()
                    heightAnimator = ValueAnimator.ofInt(viewAdditionalDiscount.height).apply {
                        duration = 250
                        interpolator = LinearInterpolator()
                        addUpdateListener {
                            // "as" binds tighter than "+", so only animatedValue is cast to Int
                            // before it is added to the base height.
                            val newHeight = Math.min(bottomViewHeight + it.animatedValue as Int,
                                    productBottomView.height + viewAdditionalDiscount.height)
                            applyBottomContainerHeight(newHeight)
                        }
                        start()
                    }
                }
            }
        }
    }

    override fun onBuyOnlineClick() {
        proceedWithPayment("online")
    }

    override fun onBuyCodClick() {
        proceedWithPayment("cod")
    }

    /**
     * Shows the description sheet on the child fragment manager with the product id, plain and
     * HTML descriptions, and markers. It does nothing before a product is loaded.
     */
    override fun onDescriptionClick() {
        val productModel = productAdapter.productModel ?: return
        ProductDescriptionBottomSheetFragment.newInstance(
                productModel.product.id,
                productModel.product.description,
                productModel.product.descriptionHtml,
                markers).show(childFragmentManager, "ProductDescriptionBottomSheetFragment")
    }

    override fun close() {
        activity?.finish()
    }

    override fun enableShareButton(enabled: Boolean) {
        shareMenuItem?.setEnabled(enabled)
    }

    /**
     * The bottom view and the adapter both get the same list so their payment buttons stay
     * consistent.
     */
    override fun showEnabledPaymentTypes(paymentTypes: List<String>) {
        productAdapter.setEnabledPaymentTypes(paymentTypes)
        productBottomView.setEnabledPaymentTypes(paymentTypes)
    }

    override fun showRecommendedProducts(products: List<ProductSummary>) {
        productAdapter.setSimilarProducts(products)
    }

    override fun setFavorite(favorite: Boolean) {
        productBottomView.setButtonLabel(favorite)
    }

    override fun onSelectionChanged(allParametersSelected: Boolean) {
        productPresenter.onSelectionChanged(allParametersSelected)
    }

    override fun showSoldOut() {
        productBottomView.showSoldOut()
    }

    override fun showMenuItems() {
        shareMenuItem?.setVisible(true)
        favoriteMenuItem?.setVisible(true)
    }

    override fun hideMenuItems() {
        shareMenuItem?.setVisible(false)
        favoriteMenuItem?.setVisible(false)
    }

    override fun onActionsClick(review: Review) {
        productPresenter.openReviewMenu(review)
    }

    /**
     * Reloads the product only for an OK result on REQUEST_CODE. It uses the same arguments and
     * markers as the first load, and throws if the params entry is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE -> productPresenter.loadProduct(
                    arguments?.getParcelable<ReviewDraft>(PRODUCT_PARAMS_EXTRA)!!,
                    markers,
                    arguments?.getBoolean(BLOCK_TYPES_EXTRA)!!
            )
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_product_v2, container, false)

    /**
     * Detaches the presenter first so no callback reaches views that are about to unbind. The
     * animator is cancelled so its update listener stops touching bottomViewContainer after
     * unbind.
     */
    override fun onDestroyView() {
        productPresenter.detachView()
        heightAnimator?.cancel()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onDislikeClick(review: Review) {
        productPresenter.dislikeReview(review)
    }

    override fun onDobroInfoClick(dobroInfo: String) {
        productPresenter.showDobroInfo(dobroInfo)
    }

    /**
     * Reverts the favourite flag flipped for the failed request, then picks the icon from the
     * reverted value. Example: true becomes false, which shows ic_favourite_off.
     */
    override fun onFavError() {
        val productModel = productAdapter.productModel ?: return
        productModel.product?.let {
            it.isFavourite = !it.isFavourite
            favoriteMenuItem?.setIcon(if (!it.isFavourite) R.drawable.ic_favourite_off else R.drawable.ic_favourite_on)
        }
    }

    override fun onFavSuccess() {
        val productModel = productAdapter.productModel ?: return
        productModel.product?.isFavourite
    }

    override fun onLikeClick(review: Review) {
        productPresenter.likeReview(review)
    }

    /**
     * The share link is passed as null when no product is loaded yet.
     */
    override fun onReviewPhotoClicked(selectedPhoto: String, photoReviews: LinkedHashMap<String, Review>) {
        productPresenter.openPhotoReviews(selectedPhoto, photoReviews, productAdapter.productModel?.product?.shareLink)
    }

    /**
     * productAdapter is created in onViewCreated, which runs before onStart. productModel is still
     * null on the first start, before any product arrives.
     */
    override fun onStart() {
        super.onStart()
        productPresenter.onStarted(productAdapter.productModel)
    }

    override fun onStop() {
        productPresenter.onStopped()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        productPresenter.attachView(this)
        // Binding has to happen before any @BindView field is touched below. The returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        // Captured once, so every listener created below, including retry and menu actions, uses
        // this same markers instance.
        val markers = this.markers
        val productParams = arguments?.getParcelable<ReviewDraft>(PRODUCT_PARAMS_EXTRA)!!
        // Throws if the arguments bundle is missing, which newInstance prevents by always writing
        // it.
        val blockDisabledType = arguments?.getBoolean(BLOCK_TYPES_EXTRA)!!
        buttonBackToCatalogue.setOnClickListener { productPresenter.openCatalogue() }
        UiUtils.setWhiteBackNavigation(toolbarProduct)
        toolbarProduct.setNavigationOnClickListener { productPresenter.close() }
        toolbarProduct.inflateMenu(R.menu.product_info)
        favoriteMenuItem = toolbarProduct.menu.findItem(R.id.action_favorite)
        shareMenuItem = toolbarProduct.menu.findItem(R.id.action_share)
        // Favourite and share act only when a product is loaded. After a favourite toggle, the
        // colorizer is refreshed so icon tints follow the new state. Unknown ids return false so
        // other handling can run.
        toolbarProduct.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                android.R.id.home -> {
                    productPresenter.close()
                    return@setOnMenuItemClickListener true
                }
                R.id.action_favorite -> {
                    productAdapter.productModel?.let { productPresenter.toggleFavourite(it.product, it.product.id, markers) }
                    appBarLayoutDecorator.refresh()
                    return@setOnMenuItemClickListener true
                }
                R.id.action_share -> {
                    productAdapter.productModel?.let { productPresenter.shareProduct(it.product.title, it.product.shareLink, markers) }
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }

        // The TintGate lambda is evaluated on each use, so it always reads the current product's
        // favourite flag. It needs the menu items and navigation icon, so it must follow the menu
        // inflation and lookups above.
        appBarLayoutDecorator = ToolbarColorizer(
                context!!,
                toolbarProduct.background,
                toolbarProduct.navigationIcon,
                ToolbarColorizer.TintGate { productAdapter.productModel?.product?.isFavourite ?: false },
                favoriteMenuItem,
                shareMenuItem
        )
        appBarLayout.addOnOffsetChangedListener(appBarLayoutDecorator)
        // Throws ClassCastException if the app bar's layout behaviour is not a
        // FixAppBarLayoutBehavior.
        appBarLayoutBehavior = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as FixAppBarLayoutBehavior
        // Online, points and COD taps go through the same helpers as the adapter's buy buttons.
        // The cart tap gives the presenter the original launch params.
        productBottomView.setOnProductBottomClickListener(object : ProductBottomView.ProductBottomClickListener {
            override fun onOnlinePaymentClicked() {
                onBuyOnlineClick()
            }

            override fun onPointsPaymentClicked() {
                onBuyForPointsClick()
            }

            override fun onCartClicked() {
                productPresenter.onCartClick(productParams)
            }

            override fun onCodPaymentClicked() {
                onBuyCodClick()
            }
        })

        skeletonRecyclerView = e_2.a(viewFlipper)
                .c(R.layout.view_skeleton_product_info)
                .b(R.color.white)
                .a(0)
                .a()

        skeletonPhotos = e_2.a(constraintLayoutViewPagerContainer)
                .c(R.layout.view_constraint_layout_view_pager)
                .b(R.color.white)
                .a(0)
                .a()

        // Retry repeats the initial load with the same params, markers and payment-type flag read
        // above.
        buttonRetry.setOnClickListener { productPresenter.loadProduct(productParams, markers, blockDisabledType) }

        productAdapter = ProductAdapter(
                productViewFactory,
                this,
                reviewAnalyticsManager,
                variantAdapterManager,
                dateFormatter
        )
        // If the divider drawable cannot be resolved, the decoration keeps its own default
        // drawable.
        val decorator = DividerDecoration(context!!)
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.divider_white_three)
        if (drawable != null) {
            decorator.setDrawable(drawable)
        }

        recyclerViewProduct.addItemDecoration(decorator)
        recyclerViewProduct.layoutManager = LinearLayoutManager(recyclerViewProduct.context)
        recyclerViewProduct.adapter = productAdapter
        // With the item animator set to null, rebinding rows after adapter updates shows no change
        // animations.
        recyclerViewProduct.itemAnimator = null

        // Called last because the presenter may at once call view methods such as showLoadingView.
        // Those rely on the skeletons, behaviour, colorizer and adapter set up above.
        productPresenter.start(productParams, markers, blockDisabledType)
    }

    /**
     * The scale-up starts from the cart button's centre, computed from its width for both axes.
     * Example: width 56 gives halfWidth 28, a centre at x + 28 and y + 28, and a 56 × 56 start
     * rectangle.
     */
    override fun showCartScreen() {
        val halfWidth = productBottomView.fabCart.width / 2
        val cx = (productBottomView.fabCart.x + halfWidth).toInt()
        val cy = (productBottomView.fabCart.y + halfWidth).toInt()
        val intent = CartActivity.createStartIntent(context, 0, false, markers)
        val dim = halfWidth * 2
        val sop = ActivityOptionsCompat.makeScaleUpAnimation(productBottomView.fabCart, cx, cy, dim, dim)
        startActivity(intent, sop.toBundle())
    }

    override fun onBuyForPointsClick() {
        proceedWithPayment("points")
    }

    override fun removeReview(review: Review) {
        productAdapter.removeReview(review)
    }

    /**
     * Finds the first image URL containing the extracted key and pages to it. Example: URLs
     * [".../a.jpg", ".../b.jpg"] with key "b" select index 1. An empty hint, an empty key or no
     * match leaves the pager unchanged.
     */
    override fun selectImage(hint: String?) {
        if (!TextUtils.isEmpty(hint)) {
            val key = targetImageResolver.extractKey(hint)
            if (key != null && !TextUtils.isEmpty(key)) {
                val urls = productImageAdapter.imageUrls
                if (urls != null) {
                    val index = urls
                            .indices
                            .firstOrNull { urls[it].contains(key) }
                            ?: -1

                    if (index < 0) {
                        return
                    }
                    viewPagerProductImage.currentItem = index
                    // Selecting the already shown first page fires no page change, so it is tracked here
                    if (index == 0) {
                        val productModel = productAdapter.productModel
                        if (productModel != null) {
                            Analytics.trackEventWithAttributes(
                                    Analytics.AnalyticsEventType.SHOW_PRODUCT_PIC,
                                    Parameter(
                                            "product_id",
                                            productModel.product.getExtraImages()[index]
                                    )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun share(preShare: String) {
        shareManager.share(activity, preShare)
    }

    override fun showAlreadyReportedReviewMessage() {
        Snackbar.make(rootView, R.string.review_report_error, Snackbar.LENGTH_SHORT).show()
    }

    override fun showAuthorizationScreen() {
        startActivity(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE))
    }

    override fun showCatalogueScreen() {
        startActivity(MainActivity.createStartIntentNewTask(context, MainTab.TAB_CATALOG))
    }

    /**
     * Shown on the parent fragmentManager, not the child one. fragmentManager!! throws if the
     * fragment is not attached.
     */
    override fun showDobroInfoScreen(dobroInfo: String) {
        DobroInfoBottomSheetFragment.newInstance(dobroInfo).show(
                fragmentManager!!,
                "DobroInfoBottomSheetFragment"
        )
    }

    /**
     * The "more reviews" row reports its tap as onMoreReviewsClick; it opens the reviews screen.
     */
    override fun onMoreReviewsClick() {
        openReviews()
    }

    override fun showNoReviews() {
        UiUtils.showSnackbar(rootView, getString(R.string.review_count_zero))
    }

    override fun open404Error() {
        showErrorView()
    }

    override fun showNoInternetConnectionSnackbar() {
        UiUtils.showSnackbar(rootView, getString(R.string.indication_network_error_title))
    }

    /**
     * Changes the flipper only when a different child is shown. The same index is used by
     * open404Error.
     */
    override fun showErrorView() {
        if (viewFlipper.displayedChild != VIEW_FLIPPER_CHILD_ERROR) {
            viewFlipper.displayedChild = VIEW_FLIPPER_CHILD_ERROR
        }
    }

    /**
     * Expands the app bar without animation, lets the behaviour scroll it again and hides the
     * bottom view until showProductContent makes it visible.
     */
    override fun showLoadingView() {
        skeletonRecyclerView.b()
        skeletonPhotos.b()
        appBarLayout.setExpanded(true, false)
        appBarLayoutBehavior.setScrollEnabled(true)
        productBottomView.visibility = View.GONE
    }

    override fun showReviewActions(review: Review) {
        ReviewActionsBottomSheetFragment.newInstance(review).show(childFragmentManager, "ReviewActionsBottomSheetFragment")
    }

    override fun playAddToCartAnimation() {
        productBottomView.playAddToCartAnimation()
    }

    override fun showTextError(error: String) {
        UiUtils.showSnackbar(toolbarProduct, error)
    }

    /**
     * The message depends on whether a review action needed authorisation. Positive asks the
     * presenter to open authorisation.
     */
    override fun showUnauthorizedAlertDialog(forReview: Boolean) {
        alertDialogFactory.createAuthRequiredDialogById(
                context,
                if (forReview) R.string.auth_required_for_reviews else R.string.unauthorized_report_dialog_subtitle,
                object : DialogFactory.DialogCallback {
                    override fun onPositive() {
                        productPresenter.openAuthorization()
                    }

                    override fun onNegative() {
                        EmptyDialogHelper.attach(this)
                    }
                }).show()
    }

    override fun showVideo(url: String, params: VideoPlayerParams) {
        startActivity(SimpleVideoPlayerActivity.createStartIntent(context, url, params))
    }

    /**
     * Hides the buy controls and switches the flipper to the out-of-goods child, unless it is
     * already shown.
     */
    override fun showOutOfGoodsView() {
        productBottomView.visibility = View.GONE
        if (viewFlipper.displayedChild != VIEW_FLIPPER_CHILD_OUT_OF_GOODS) {
            viewFlipper.displayedChild = VIEW_FLIPPER_CHILD_OUT_OF_GOODS
        }
    }

    override fun updateReview(review: Review) {
        productAdapter.updateReview(review)
    }

    override fun showFavoriteError() {
        setFavorite(true)
    }

    override fun disableBuyButton() {
        productBottomView.disableBuyButton()
    }

    override fun showErrorMessage(error: String) {
        UiUtils.showSnackbar(rootView, error)
    }

    override fun onPlayVideo(url: String, productId: String) {
        productPresenter.openVideo(url, productId)
    }

    /**
     * Forwards the tapped parameter together with the current variant and product. It does nothing
     * when either is missing.
     */
    override fun onInfoClick(inventoryParameter: ProductParameter) {
        val productModel = productAdapter.productModel ?: return
        productAdapter.variantSelection?.let {
            productPresenter.onParameterInfoClick(
                    inventoryParameter,
                    it.productVariant,
                    productModel.product, markers)
        }
    }

    /**
     * With no full selection, the bottom view falls back to the product's minimum price and
     * minimum discount price. The container height is then recomputed in case the strip is
     * visible.
     */
    override fun onSelectionCleared(product: Product) {
        productBottomView.updatePrice(product.minPrice, product.minDiscountPrice)
        updateBottomContainerHeight()
    }

    override fun showSelectedDelivery(stockInformation: WarehouseStock, deliveryInfoId: String?) {
        productAdapter.updatePaymentInfo(stockInformation, deliveryInfoId)
    }

    override fun showFeatureDescription(featureDescription: FeatureDescription) {
        FeatureDescriptionBottomSheetFragment.newInstance(featureDescription).show(fragmentManager!!,
                "FeatureDescriptionBottomSheetFragment")
    }

    /**
     * Passes the chosen delivery option and the id of the selected address to the presenter.
     */
    override fun onDeliverySelected(result: DeliveryAddress) {
        productPresenter.onInventorySelected(result.deliveryOption, result.address.id)
    }

    override fun refreshPromoTitle() {
        productAdapter.refreshPromoTitle()
    }

    override fun openProduct(product: ProductSummary, markers: EventMarkers) {
        showProductWithOptions(product, markers, product.isPayWithCOD, false)
    }

    override fun onShopClick(shop: Shop) {
        startActivity(ShopActivity.createStartIntent(context, shop, markers))
    }

    /**
     * Builds the delivery sheet input from the selected variant's inventories, the chosen
     * warehouse, the delivery info id and the product id. Nothing opens unless both a product
     * model and a variant selection exist.
     */
    override fun onDeliveryClick(selectedInventoryGroup: WarehouseStock, selectedDeliveryInfoId: String) {
        productAdapter.productModel?.let { model ->
            productAdapter.variantSelection?.let { variant ->
                DeliveryInfo.Builder().apply {
                    setOptions(variant.productVariant?.inventories)
                    setNote(selectedInventoryGroup.warehouseId)
                    setCarrier(selectedDeliveryInfoId)
                    setEstimate(model.product.id)
                }.build().let { deliveryModel ->
                    DeliveryBottomSheetFragment.newInstance(deliveryModel, markers)
                            .show(childFragmentManager, "DeliveryBottomSheetFragment")
                }
            }
        }
    }

    /**
     * Writes the flag into the product model first, so TintGate and later toggles read the new
     * value. Then it sets a matching menu icon and a title for the action the item would now
     * perform.
     */
    override fun showFavoriteState(favorite: Boolean) {
        productAdapter.productModel?.let { model ->
            model.product?.isFavourite = favorite
        }
        favoriteMenuItem?.setIcon(if (favorite) R.drawable.ic_favourite_on else R.drawable.ic_favorite_white)
        favoriteMenuItem?.title = getString(if (favorite) R.string.description_dislike_product else R.string.action_favorite)
    }

    override fun onProtectionClick(product: Product) {
        InfoPageBottomSheetFragment.newInstance(product, markers, "protection")
                .show(childFragmentManager, "InfoPageBottomSheetFragment")
    }

    override fun onProductTracked(product: ProductSummary, markers: EventMarkers) {
        productPresenter.showProductScreen(product, markers)
    }

    override fun onImageClick(photos: List<String>, selectedPhotoIndex: Int) {
        productPresenter.openPhotos(photos, selectedPhotoIndex, productAdapter.productModel?.product?.shareLink)
    }

    /**
     * Hands the presenter the new params with the current selection and model so it can recompute
     * variant-dependent state.
     */
    override fun onVariantSelected(productParams: ReviewDraft, markChanged: Boolean) {
        productPresenter.applyProductParams(productParams, productAdapter.variantSelection, productAdapter.productModel, markChanged, markers)
    }

    override fun showPhotoGallery(photos: List<String>, selectedPhotoIndex: Int, reviewId: String?) {
        startActivity(FullscreenImageViewActivity.createStartIntent(context!!, photos, selectedPhotoIndex, reviewId))
    }

    override fun showPhotos(photoReviews: LinkedHashMap<String, Review>, selectedPhotoIndex: Int, reviewId: String?) {
        startActivity(FullScreenPhotoReviewActivity.createStartIntent(
                context!!,
                photoReviews,
                selectedPhotoIndex,
                reviewId
        ))
    }

    /**
     * The time is formatted by PriceFormatter.formatDuration with its third argument set to true,
     * and the result is shown in the discount strip.
     */
    override fun showAdditionalDiscountTimer(time: Long) {
        textViewAdditionalDiscountTimer.text =
                PriceFormatter.formatDuration(textViewAdditionalDiscountTimer.context, time, true)
    }

    /**
     * Updates the bottom price, the badge (points takes precedence over percent) and then the
     * container height, which matters only while the strip is visible.
     */
    override fun onPriceChanged(price: Price?, discountPrice: Price?, discount: Int, pointsPrice: Boolean) {
        productBottomView.updatePrice(price, discountPrice)
        showDiscount(pointsPrice, discount)
        updateBottomContainerHeight()
    }

    /**
     * Switches to the content child and shows the bottom view and info block. Images, discount and
     * timer are filled only when the model has a product. Then the adapter gets the model, and any
     * stored variant state is reapplied through the presenter so the earlier selection is
     * restored.
     */
    override fun showProductContent(viewModel: ProductViewModel) {
        viewFlipper.displayedChild = VIEW_FLIPPER_CHILD_CONTENT
        productBottomView.visibility = View.VISIBLE
        constraintLayoutProductInfo.visibility = View.VISIBLE
        viewModel.screenModel?.product?.let {
            showProductImages(it)
            showDiscount(it.isProductForPoints, it.discount)
            updatePromoTimer(it)
        }

        viewModel.screenModel?.paymentModel?.let(productBottomView::setPaymentModel)

        skeletonRecyclerView.a()
        skeletonPhotos.a()
        productAdapter.setProductModel(viewModel)
        viewModel.productVariantStateModel?.let {
            productPresenter.applyProductParams(it.params)
        }
    }

    /**
     * A points product always shows the points tag on blue, whatever the discount. Otherwise a
     * positive discount shows the formatted value on tangerine. Example: 30 shows the discount
     * string built from 30, while 0 or a negative value hides the badge.
     */
    private fun showDiscount(discountVisible: Boolean, discount: Int) {
        when {
            discountVisible -> {
                textViewDiscount.visibility = View.VISIBLE
                textViewDiscount.text = textViewDiscount.context
                        ?.getString(R.string.catalog_filter_currency_point_tag)?.uppercase()
                textViewDiscount.setBackgroundResource(R.drawable.bg_darksky_blue_two)
            }
            discount > 0 -> {
                textViewDiscount.visibility = View.VISIBLE
                textViewDiscount.text = textViewDiscount.context?.getString(R.string.product_discount_value, discount)
                textViewDiscount.setBackgroundResource(R.drawable.bg_tangerine)
            }
            else -> textViewDiscount.visibility = View.GONE
        }
    }

    override fun showCartTotals(totals: CartTotals) {
        productBottomView.setCartTotals(totals)
    }

    override fun showContentRatingAgreement(model: ContentRatingAgreement) {
        productAdapter.setContentRatingAgreement(model)
    }

    /**
     * Tracks the agreement event, then shows the dialog for the product's content rating. Positive
     * lets the presenter open the product under that rating.
     */
    override fun showContentRatingDialog(product: ProductSummary, markers: EventMarkers) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.SHOW_RATING_AGREEMENT)
        alertDialogFactory.createAdultContentDialog(context, product.contentRating, object : DialogFactory.DialogCallback {
            override fun onPositive() {
                productPresenter.openProductWithContentRating(product, markers)
            }

            override fun onNegative() {
                EmptyDialogHelper.attach(this)
            }
        }).show()
    }

    /**
     * Opens the points limit sheet for the current product id. It does nothing while no product is
     * loaded.
     */
    override fun showPointsLimit(data: UserBadge) {
        val product = productAdapter.productModel?.product
        product?.let {
            PointsLimitBottomSheetFragment.newInstance(data, product.id)
                    .show(childFragmentManager, "PointsLimitBottomSheetFragment")
        }
    }

    override fun showProductWithOptions(product: ProductSummary, markers: EventMarkers, markChanged: Boolean, blockDisabledTypes: Boolean) {
        // Builds launch params from the summary. The markChanged argument goes into
        // withRecommended.
        val params = ReviewDraft.ReviewDraftBuilder().apply {
            withSummary(product.defaultProductVariantId)
            withTitle(product.currency)
            withPhotoUrl(product.image)
            withProductId(product.id)
            withRecommended(markChanged)
        }.build()

        val act = activity
        // When the host can show screens itself, the product opens in place as a new fragment.
        // Otherwise a separate ProductActivity is started, which receives no markers and no
        // blockDisabledTypes flag.
        if (act is ScreenNavigator) {
            act.showScreen(newInstance(markers, params, blockDisabledTypes))
        } else {
            startActivity(ProductActivity.createStartIntent(context!!, params))
        }
    }

    override fun showPhotosWithTitle(content: MutableList<String>, reviewId: String) {
        startActivity(FullscreenImageViewActivity.createStartIntent(context!!, content, 0, reviewId))
    }

    /**
     * Opens the size table for the current product with the tapped parameter and the optional
     * selected size. It does nothing before a product is loaded.
     */
    override fun showSizeTable(inventoryParameter: ProductParameter, sizeId: String?) {
        productAdapter.productModel?.product?.let {
            ProductSizeBottomSheetFragment.newInstance(it.id, inventoryParameter, sizeId)
                    .show(childFragmentManager, "ProductSizeBottomSheetFragment")
        }
    }

    /**
     * The dialog cannot be cancelled, so only OK closes it. OK reports onAddedToCart to the
     * presenter with the icon and null.
     */
    override fun showMinimumOrderAmountDialog(icon: String?, minimumAmount: Price) {
        AlertDialog.Builder(context!!).let { dialog ->
            dialog.setTitle(R.string.ordering_order_limit_title)
            dialog.setMessage(getString(R.string.cart_alert_first_order_description,
                    PriceFormatter.formatPrice(minimumAmount, context)))
            dialog.setCancelable(false)
            dialog.setPositiveButton(R.string.dialog_action_ok, DialogInterface.OnClickListener { _, _ ->
                productPresenter.onAddedToCart(icon, null)
            }).show()
        }
    }

    override fun onFeatureDescriptionClick(featureDescription: FeatureDescription) {
        productPresenter.onFeatureDescriptionClick(featureDescription)
    }

    override fun onProductClick(product: ProductSummary, productUuid: String, markers: Boolean) {

    }

    override fun onOpenProductClick(productParams: ReviewDraft) {

    }

    /**
     * Builds a new pager adapter from the product's extra images on every call and replaces the
     * old one. The previous page listener is removed first, so only one listener tracks views.
     */
    private fun showProductImages(product: Product) {
        productImageAdapter = ImagePagerAdapter(context).apply {
            imageUrls = product.extraImages
            setOnImageClickListener(this@ProductFragment)
        }

        viewPagerProductImage.adapter = productImageAdapter
        // Keeps two pages on each side of the current one alive, so nearby images are not
        // re-created while swiping.
        viewPagerProductImage.offscreenPageLimit = 2
        imagePageListener?.let { viewPagerProductImage.removeOnPageChangeListener(it) }
        imagePageListener = null
        if (productImageAdapter.count != 0) {
            textViewProductImagesCount.visibility = View.VISIBLE
            // The counter starts at page 1 of the total. For example, 5 images give the
            // product_photo_counter string formatted with 1 and 5. Swiping to the third page
            // formats it with 3 and 5.
            textViewProductImagesCount.text = String.format(Locale.getDefault(), getString(R.string.product_photo_counter), 1, productImageAdapter.count)
            val listener = object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    Analytics.trackEventWithAttributes(
                            Analytics.AnalyticsEventType.SHOW_PRODUCT_PIC,
                            Parameter("product_id", product.extraImages[position])
                    )
                    textViewProductImagesCount.text = String.format(
                            Locale.getDefault(),
                            getString(R.string.product_photo_counter),
                            position + 1,
                            productImageAdapter.count
                    )
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }
            imagePageListener = listener
            viewPagerProductImage.addOnPageChangeListener(listener)
        } else {
            textViewProductImagesCount.visibility = View.GONE
        }
    }

    /**
     * Hides the timer when the product has no expiredPromo. Remaining seconds are the stored
     * seconds minus the time elapsed since initSince. Example: 3600 left at initSince 1000,
     * checked at 1600 s, gives 3000 and a countdown. Zero or less shows the expired text.
     */
    private fun updatePromoTimer(product: Product) {
        textViewTimer.visibility = View.GONE
        product.expiredPromo?.let { timer ->
            textViewTimer.visibility = View.VISIBLE
            val secondsLeft = timer.secondsLeft - (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - timer.initSince)
            if (secondsLeft > 0) {
                textViewTimer.text = "${timer.title} ${PriceFormatter.formatCountdown(context, secondsLeft)}"
            } else {
                textViewTimer.text = context!!.getString(R.string.product_promo_time_expired)
            }
        }
    }

    companion object {

        private const val BLOCK_TYPES_EXTRA = "block disabled payment types"
        private const val MARKER = "markers"
        private const val PRODUCT_PARAMS_EXTRA = "ru.handh.jin.EXTRA.product.params"
        private const val REQUEST_CODE = 1322
        /**
         * The three indices must follow the order of the ViewFlipper's children in the layout,
         * because they are assigned directly to displayedChild.
         */
        private const val VIEW_FLIPPER_CHILD_CONTENT = 0
        private const val VIEW_FLIPPER_CHILD_ERROR = 1
        private const val VIEW_FLIPPER_CHILD_OUT_OF_GOODS = 2

        @JvmOverloads
        fun newInstance(markers: EventMarkers, productParams: ReviewDraft, blockDisabledTypes: Boolean = false): ProductFragment =
                ProductFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(MARKER, markers)
                        putParcelable(PRODUCT_PARAMS_EXTRA, productParams)
                        putBoolean(BLOCK_TYPES_EXTRA, blockDisabledTypes)
                    }
                }

    }
}
