/*
 * Shows a paged, filterable list of reviews for either a product or a shop, acting as the passive
 * view for ProductShopReviewsPresenter. onCreate reads the id and shop flag from the launching
 * intent, wires the adapter, filter binder and scroll listener, then asks the presenter for the
 * first load. After that the presenter drives the screen through the show, update and remove
 * callbacks, while user actions from review rows, the filter bar and the actions sheet are relayed
 * to it. The fields shop, id and currentFilter form the shared state that every load and page
 * fetch reuses. The presenter is attached in onCreate and detached in onDestroy.
 */
package store.panda.client.presentation.screens.reviews.productshopreviews

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout

import butterknife.BindView
import butterknife.ButterKnife

import c.d.a.e_2
import c.d.a.g_2

import java.util.LinkedHashMap

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.analytics.appsflyer.ReviewAnalytics
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.Review
import store.panda.client.data.remote.misc.ReviewFilter
import store.panda.client.form.ReviewDraft
import store.panda.client.paging.LoadMoreListener
import store.panda.client.paging.PagingRequest
import store.panda.client.paging.PagingResult
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.dobro.DobroInfoBottomSheetFragment
import store.panda.client.presentation.screens.main.MainActivity
import store.panda.client.presentation.screens.pictureviewer.photoreview.FullScreenPhotoReviewActivity
import store.panda.client.presentation.screens.product.product.screen.ProductActivity
import store.panda.client.presentation.screens.reviews.common.FilterReviewBinder
import store.panda.client.presentation.screens.reviews.common.ReviewListItem
import store.panda.client.presentation.screens.reviews.review.ReviewEventListener
import store.panda.client.presentation.util.DateFormatter
import store.panda.client.presentation.util.DialogFactory
import store.panda.client.presentation.util.EmptyDialogHelper
import store.panda.client.presentation.util.MainTab
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.EmptyRecyclerView
import store.panda.client.presentation.views.EmptyView
import store.panda.client.presentation.views.BottomShadowItemDecoration
import store.panda.client.presentation.views.reportReview.ReviewActionsBottomSheetFragment

/**
 * Implements the listener interfaces so that review rows, the filter bar and the review-actions
 * bottom sheet can call straight back into the activity; each of those callbacks only hands its
 * arguments to the presenter.
 */
class ProductOrShopReviewsActivity : BaseDaggerActivity(), ProductOrShopReviewsView, ReviewEventListener, FilterReviewBinder.FilterChangeListener, ReviewActionsBottomSheetFragment.ReviewActionsListener {

    @Inject lateinit var productShopReviewsPresenter: ProductShopReviewsPresenter
    @Inject lateinit var reviewAnalyticsManager: ReviewAnalytics
    @Inject lateinit var dateFormatter: DateFormatter
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.appBarLayouReviews) lateinit var appBarLayoutReview: AppBarLayout
    @BindView(R.id.reviews) lateinit var recyclerViewReviews: EmptyRecyclerView
    @BindView(R.id.rootView) lateinit var viewRoot: View
    @BindView(R.id.buttonBackToTop) lateinit var buttonBackToTop: Button
    @BindView(R.id.viewContent) lateinit var viewContent: FrameLayout
    @BindView(R.id.viewEmpty) lateinit var viewEmptyReviews: EmptyView
    @BindView(R.id.viewError) lateinit var viewError: View
    @BindView(R.id.buttonRetry) lateinit var buttonRetry: Button

    @Inject lateinit var alertDialogFactory: DialogFactory

    private lateinit var reviewAdapter: ReviewsAdapter
    /**
     * Set by showLoadingView and null before the first loading state; showReviews and
     * showErrorView call a() on it only when it is set.
     */
    private var skeletonScreen: g_2? = null
    private lateinit var filterReviewBinder: FilterReviewBinder
    /**
     * Null until the user picks a filter; it is passed to every load and page fetch, so paging,
     * retry and reloads keep the last filter chosen.
     */
    private var currentFilter: ReviewFilter? = null
    /**
     * Chooses shop or product mode: it is sent to every presenter load and also picks the divider
     * drawable.
     */
    private var shop: Boolean = false
    private lateinit var id: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewiews)
        ButterKnife.bind(this)
        // Views are bound before injection, and injection must come before attachView, because
        // reading the lateinit presenter before it is injected throws.
        activityComponent().inject(this)
        productShopReviewsPresenter.attachView(this)

        // A launch without an extras bundle falls back to product mode.
        shop = if (intent.extras != null) intent.extras!!.getBoolean(EXTRA_SHOP) else false
        // The id has no fallback; createIntent always puts it alongside the name and the shop
        // flag.
        id = intent.extras!!.getString(EXTRA_ID)!!

        UiUtils.setBackNavigation(this, toolbar)

        toolbar.setTitle(R.string.reviews_controller_title)
        // The subtitle is set only when a name extra is present.
        intent.extras?.apply { getString(EXTRA_NAME)?.let { name -> toolbar.setSubtitle(name) } }
        filterReviewBinder = FilterReviewBinder(appBarLayoutReview, this)
        appBarLayoutReview.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // Offset 0 means the app bar is fully expanded, so the toolbar gets no elevation;
                // any other offset, such as -12 while collapsing, gives it half elevation.
                ViewCompat.setElevation(toolbar, resources.getDimension(if (i == 0) R.dimen.no_elevation else R.dimen.half_elevation))
            }
        })

        reviewAdapter = ReviewsAdapter(this, reviewAnalyticsManager, dateFormatter, shop)
        reviewAdapter.setPagingListener(object : LoadMoreListener {
            // The adapter asks for each further page here; the request comes from the adapter,
            // while shop, filter and id are read from the fields at call time, so a filter change
            // affects later pages.
            override fun onPagingRequested(request: PagingRequest) {
                productShopReviewsPresenter.fetchReviewsPage(shop, currentFilter, id, request)
            }
        })

        val llm = LinearLayoutManager(recyclerViewReviews.context)
        recyclerViewReviews.layoutManager = llm
        // The listener reaches back into this activity to toggle buttonBackToTop while the list
        // scrolls.
        recyclerViewReviews.addOnScrollListener(BackToTopScrollListener(llm, this))
        recyclerViewReviews.adapter = reviewAdapter

        val itemDecorator = DividerItemDecoration(recyclerViewReviews.context, LinearLayoutManager.VERTICAL)
        // Shop mode uses its own divider drawable; both variants get the bottom shadow decoration
        // added next.
        val drawable = ContextCompat.getDrawable(recyclerViewReviews.context, if (shop) R.drawable.divider_white_three_review else R.drawable.divider_white_three)!!
        itemDecorator.setDrawable(drawable)
        recyclerViewReviews.addItemDecoration(itemDecorator)
        recyclerViewReviews.addItemDecoration(BottomShadowItemDecoration(recyclerViewReviews.context))

        buttonBackToTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Expanding the app bar as well as jumping to position 0 makes the header visible
                // again, which scrolling the list alone would not do.
                appBarLayoutReview.setExpanded(true, true)
                recyclerViewReviews.scrollToPosition(0)
            }
        })

        // The empty and error views fill the space below the app bar once the root is measured
        viewRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the heights are set once from the first
                // measured layout and later layout passes do not repeat it.
                viewRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                applyLayoutParamsToView(viewRoot, viewEmptyReviews)
                applyLayoutParamsToView(viewRoot, viewError)
            }
        })

        // Retry repeats the full initial load with the current filter rather than fetching a
        // single page.
        buttonRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                productShopReviewsPresenter.loadReviews(shop, currentFilter, id)
            }
        })

        productShopReviewsPresenter.loadReviews(shop, currentFilter, id)
    }

    /**
     * Makes a view fill the space under the app bar: with a root of 1920 px and an app bar of 400
     * px the view gets 1520 px. The cast requires the view's parent to be a FrameLayout.
     */
    private fun applyLayoutParamsToView(viewRoot: View, view: View) {
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = viewRoot.height - appBarLayoutReview.height
        view.layoutParams = layoutParams
    }

    override fun onDestroy() {
        // The view is detached before the activity is torn down, so presenter results arriving
        // later do not reach destroyed views.
        productShopReviewsPresenter.detachView()
        super.onDestroy()
    }

    override fun applyPagingResult(result: PagingResult) {
        reviewAdapter.updateFromResult(result)
    }

    override fun onReviewPhotoClicked(selectedPhoto: String, photoReviews: LinkedHashMap<String, Review>) {
        productShopReviewsPresenter.openReviewFullScreen(selectedPhoto, photoReviews)
    }

    override fun onDislikeClick(review: Review) {
        productShopReviewsPresenter.dislikeReview(review)
    }

    override fun onLikeClick(review: Review) {
        productShopReviewsPresenter.likeReview(review)
    }

    override fun onDobroInfoClick(dobroInfo: String) {
        productShopReviewsPresenter.openDobroInfo(dobroInfo)
    }

    override fun onFilterChanged(filter: ReviewFilter) {
        // The filter is stored before fetching, so paging and retry that follow use it too; unlike
        // the adapter's listener, this fetch passes no PagingRequest.
        currentFilter = filter
        productShopReviewsPresenter.fetchReviewsPage(shop, currentFilter, id)
    }

    override fun onActionsClick(review: Review) {
        productShopReviewsPresenter.openReviewActions(review)
    }

    override fun onOpenProductClick(productParams: ReviewDraft) {
        productShopReviewsPresenter.openProduct(productParams)
    }

    override fun showAlreadyReportedReviewMessage() {
        Snackbar.make(viewRoot, R.string.review_report_error, Snackbar.LENGTH_SHORT).show()
    }

    override fun clearReviews() {
        reviewAdapter.clear()
    }

    /**
     * Reviews are appended to what the adapter already holds, so a fresh list needs clearReviews
     * first. The empty view appears only when the adapter holds no items after appending, so an
     * empty page added to earlier pages still leaves the list showing.
     */
    override fun showReviews(reviews: List<ReviewListItem>) {
        skeletonScreen?.a()
        reviewAdapter.addReviews(reviews)
        // viewContent is the container that showLoadingView builds its loading state in, so it is
        // hidden once reviews arrive.
        viewContent.visibility = View.INVISIBLE
        viewError.visibility = View.INVISIBLE
        recyclerViewReviews.visibility = View.VISIBLE
        if (reviewAdapter.items.isEmpty()) {
            viewEmptyReviews.visibility = View.VISIBLE
        } else {
            viewEmptyReviews.visibility = View.INVISIBLE
        }
    }

    override fun showProductScreen(productParams: ReviewDraft) {
        // Opens the product screen with an event marker coded "review" so the screen knows it was
        // reached from a review.
        val intent = ProductActivity.createStartIntent(this, productParams, EventMarkers.withCode(EventMarkers(), "review"))
        startActivity(intent)
    }

    /**
     * Hides the error, empty and list views and shows viewContent, then builds an object over
     * viewContent with the item_skeleton_review layout and the white colour, keeping it so that
     * showReviews or showErrorView can call a() on it later.
     */
    override fun showLoadingView() {
        viewError.visibility = View.INVISIBLE
        viewEmptyReviews.visibility = View.INVISIBLE
        recyclerViewReviews.visibility = View.INVISIBLE
        viewContent.visibility = View.VISIBLE
        val builder = e_2.a(viewContent)
        builder.c(R.layout.item_skeleton_review)
        builder.a(true)
        builder.b(R.color.white)
        builder.a(0)
        skeletonScreen = builder.a()
    }

    override fun showDobroInfoScreen(dobroInfo: String) {
        val bottomSheet = DobroInfoBottomSheetFragment.newInstance(dobroInfo)
        bottomSheet.show(supportFragmentManager, "DobroInfoBottomSheetFragment")
    }

    override fun showReviewFullScreen(photoReviews: LinkedHashMap<String, Review>, currentVisiblePhoto: Int) {
        val intent = FullScreenPhotoReviewActivity.createStartIntent(this, photoReviews, currentVisiblePhoto)
        startActivity(intent)
    }

    override fun updateReview(review: Review) {
        reviewAdapter.updateReview(review, "like_changed_payload")
    }

    override fun removeReview(review: Review) {
        reviewAdapter.removeReview(review)
    }

    /**
     * The shop argument picks the dialog text: the reviews message in shop mode, the report
     * subtitle otherwise. The positive button asks the presenter to start authorization, and the
     * negative button only calls EmptyDialogHelper.attach.
     */
    override fun showUnauthorizedAlertDialog(shop: Boolean) {
        alertDialogFactory.createAuthRequiredDialogById(this, if (shop) R.string.auth_required_for_reviews else R.string.unauthorized_report_dialog_subtitle, object : DialogFactory.DialogCallback {
            override fun onPositive() {
                productShopReviewsPresenter.requestAuthorization()
            }

            override fun onNegative() {
                EmptyDialogHelper.attach(this)
            }
        }).show()
    }

    /**
     * Shows only the error view, whose retry button repeats the initial load.
     */
    override fun showErrorView() {
        skeletonScreen?.a()
        viewContent.visibility = View.INVISIBLE
        viewEmptyReviews.visibility = View.INVISIBLE
        viewError.visibility = View.VISIBLE
        recyclerViewReviews.visibility = View.INVISIBLE
    }

    override fun showAuthorizationScreen() {
        // Authorization happens on the profile tab of MainActivity, which is started as a new
        // task.
        startActivity(MainActivity.createStartIntentNewTask(this, MainTab.TAB_PROFILE))
    }

    override fun showFilters(filters: List<ReviewFilter>) {
        filterReviewBinder.showFilters(filters)
    }

    override fun showReviewActions(review: Review) {
        val bottomSheet = ReviewActionsBottomSheetFragment.newInstance(review)
        bottomSheet.show(supportFragmentManager, "ReviewActionsBottomSheetFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from scratch only for a successful result with request code REQ_CHANGE_REVIEW
        // (1322); every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CHANGE_REVIEW) {
            productShopReviewsPresenter.loadReviews(shop, currentFilter, id)
        }
    }

    // Hides the back-to-top button while the list shows its first item or is hidden
    class BackToTopScrollListener(private val manager: LinearLayoutManager, private val activity: ProductOrShopReviewsActivity) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val adapter = recyclerView.adapter
            // Nothing changes while the list has no adapter.
            if (adapter != null) {
                // && binds tighter than ||, so the button hides when the first item is visible in
                // a non-empty list, or whenever the list itself is not visible; every other scroll
                // state shows it.
                if (manager.findFirstVisibleItemPosition() == 0 && adapter.itemCount != 0 || recyclerView.visibility != View.VISIBLE) {
                    activity.buttonBackToTop.visibility = View.INVISIBLE
                } else {
                    activity.buttonBackToTop.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Packs the three extras that onCreate reads; the name becomes the toolbar subtitle and
         * the flag selects shop mode.
         */
        fun createIntent(context: Context, productOrShopIdId: String, productOrShopName: String, shop: Boolean) = Intent(context, ProductOrShopReviewsActivity::class.java)
                .apply {
                    putExtra(EXTRA_ID, productOrShopIdId)
                    putExtra(EXTRA_NAME, productOrShopName)
                    putExtra(EXTRA_SHOP, shop)
                }

        /**
         * The extra keys are private, so callers must build the launch intent through
         * createIntent.
         */
        private const val EXTRA_ID = "ru.handh.jin.EXTRA.id"
        private const val EXTRA_NAME = "ru.handh.jin.EXTRA.name"
        private const val EXTRA_SHOP = "ru.handh.jin.EXTRA.shop"
        private const val REQ_CHANGE_REVIEW = 1322
    }
}
