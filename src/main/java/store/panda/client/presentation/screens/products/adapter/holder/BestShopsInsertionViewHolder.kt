/*
 * A list row that shows a snapping horizontal carousel of shops and, under it, the title, verified
 * badge, rating, review count and a grid of headliner products for whichever shop sits in the
 * center. The custom layout manager's scroll listener drives the detail area: a change of center
 * rebinds the shop details, and a change of scale fades the headliner block. bind supplies the
 * shops, listeners and markers, and fills the headliners from the first shop before any center
 * callback fires. Later center changes refill the headliners and report a shop view with the
 * markers stored by bind.
 */
package store.panda.client.presentation.screens.products.adapter.holder

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SnapHelper
import android.support.v7.widget.LinearSnapHelper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.ContentRatingAgreement
import store.panda.client.data.model.TopShopsModel
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.presentation.screens.products.adapter.insertion.HeadLinersAdapter
import store.panda.client.presentation.screens.products.adapter.insertion.ShopImageAdapter
import store.panda.client.presentation.util.InsertionImageLayoutManager
import store.panda.client.presentation.util.formatPlural
import store.panda.client.presentation.views.VectorsSupportTextView
import store.panda.client.presentation.products.insertion.InsertionListener
import store.panda.client.presentation.products.insertion.OrderTrackTouchListener

/**
 * showRating is applied only once, at construction, so a holder built with false keeps the rating
 * container hidden for every shop it later shows.
 */
class BestShopsInsertionViewHolder(itemView: View, showRating: Boolean, private val actionViewTrackManager: AnalyticsTracker) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.text_view_header) internal lateinit var textViewHeader: TextView
    @BindView(R.id.text_view_product_shop_title) internal lateinit var textViewTitle: VectorsSupportTextView
    @BindView(R.id.best_shops_insertion_recycler_view) internal lateinit var recyclerViewItems: RecyclerView
    @BindView(R.id.head_liners_recycler_view) internal lateinit var recyclerViewHeadLiners: RecyclerView
    @BindView(R.id.best_shops_rating_container) internal lateinit var rating: View
    @BindView(R.id.app_compat_rating_bar_shop_rating) internal lateinit var appCompatRatingBarShopRating: RatingBar
    @BindView(R.id.text_view_shop_feedback_count) internal lateinit var textViewShopFeedbackCount: TextView
    @BindView(R.id.head_liners_container) internal lateinit var viewHeadlinersContainer: View
    @BindView(R.id.text_view_to_all) internal lateinit var textViewToAll: TextView

    /**
     * Null until bind runs; bindShopInfo reads it later, so center changes report with the markers
     * from the most recent bind.
     */
    private var markers: EventMarkers? = null
    /**
     * A single listener instance is shared by both lists and the row itself, so touches on any of
     * them reach the same object.
     */
    private val touchListener = OrderTrackTouchListener()
    private val headlinersAdapter: HeadLinersAdapter = HeadLinersAdapter(actionViewTrackManager)
    private val itemsAdapter: ShopImageAdapter = ShopImageAdapter()

    init {

        // Must run first, because the steps below use the lateinit view fields, which throw if
        // they are read before ButterKnife assigns them.
        ButterKnife.bind(this, itemView)

        if (!showRating)
            rating.visibility = View.GONE

        val context = itemView.context
        val itemLayoutManager = InsertionImageLayoutManager(context)
        recyclerViewItems.layoutManager = itemLayoutManager
        itemLayoutManager.setScrollListener(object : InsertionImageLayoutManager.ScrollListener {

            override fun onCenterChanged(view: View) {
                bindShopInfo(view)
            }

            // The scale value is used as-is for the container alpha, so the headliners fade in
            // step with the carousel's scaling.
            override fun onScaleChanged(f: Float) {
                viewHeadlinersContainer.alpha = f
            }
        })
        // Snapping makes scrolls settle with one shop centered, which is the state onCenterChanged
        // reports.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerViewItems)
        recyclerViewItems.addItemDecoration(ProductImageItemDecoration(context))
        recyclerViewItems.adapter = itemsAdapter
        recyclerViewItems.setOnTouchListener(touchListener)

        recyclerViewHeadLiners.adapter = headlinersAdapter
        recyclerViewHeadLiners.setOnTouchListener(touchListener)
        itemView.setOnTouchListener(touchListener)
    }

    private fun bindShopInfo(view: View) {
        val position = recyclerViewItems.getChildAdapterPosition(view)
        val shop = itemsAdapter.getShop(position)
        textViewTitle.text = shop.shop.title
        // The badge goes in the end slot when verified, and 0 clears it, so a reused row does not
        // keep the previous shop's badge.
        textViewTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (shop.shop.isShopVerified) R.drawable.ic_shop_verified_bottom_9 else 0, 0)
        if (shop.shop.isShopVerified) {
            textViewTitle.contentDescription = shop.shop.title + " " + textViewTitle.context.getString(R.string.description_shop_verified)
        } else {
            // Cleared so that spoken text from a previously shown verified shop does not carry
            // over.
            textViewTitle.contentDescription = null
        }
        appCompatRatingBarShopRating.rating = shop.shop.rating
        textViewShopFeedbackCount.text = view.context.formatPlural(R.plurals.plural_review, R.string.review_count_zero, shop.shop.numberOfReviews, shop.shop.numberOfReviews)
        val productCount = shop.products.size
        // at most four headliner products per row
        val layoutManager = GridLayoutManager(view.context, if (productCount > 4) 4 else productCount)
        recyclerViewHeadLiners.layoutManager = layoutManager
        headlinersAdapter.setItems(shop.products, markers)
        // Runs on every center change, so scrolling back to a shop reports it again.
        actionViewTrackManager.trackShopView(shop.shop, markers)
    }

    /**
     * topShopsModel.list must be non-empty, because list[0] is read directly.
     */
    fun bind(topShopsModel: TopShopsModel,
             contentRatingAgreement: ContentRatingAgreement,
             markers: EventMarkers?,
             onProductClickListener: InsertionListener,
             onShopClickListener: ProductReviewCallback) {
        headlinersAdapter.setClickListener(onProductClickListener)
        headlinersAdapter.setContentRatingAgreement(contentRatingAgreement)
        // Stored before the adapters are filled so that they, and later bindShopInfo calls, all
        // use the same markers.
        this.markers = markers
        textViewHeader.setText(topShopsModel.title)
        itemsAdapter.setMarkers(this.markers)
        itemsAdapter.setClickListener(onShopClickListener)
        itemsAdapter.setShops(topShopsModel.list)
        headlinersAdapter.setItems(topShopsModel.list[0].products, this.markers)
    }

    companion object
}
