/*
 * Binds one review-insertion list row: the product image, title, price, rating and order count,
 * then the review text, author avatar and name, date, a pager of review photos with a page
 * counter, and the like state. bind must run before updateLikeState, because bind creates the
 * LikeStateBinder that updateLikeState reuses. Taps on the product info area and on review photos
 * go to the OrderTrackCallbacks passed to bind. Tapping the description lifts its four-line limit.
 */
package store.panda.client.presentation.screens.products.adapter.holder

import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import java.text.SimpleDateFormat
import java.util.Locale
import ru.pandao.client.R
import store.panda.client.analytics.appsflyer.ReviewAnalytics
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.Product
import store.panda.client.data.model.ProductReview
import store.panda.client.data.model.Review
import store.panda.client.presentation.products.insertion.OrderTrackCallbacks
import store.panda.client.presentation.screens.product.product.adapter.ImagePagerAdapter
import store.panda.client.presentation.screens.reviews.review.LikeStateBinder
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.PriceFormatter
import store.panda.client.presentation.views.AvaView

/**
 * reviewAnalyticsManager is used only to build the LikeStateBinder created in each bind call.
 */
class ProductReviewInsertionViewHolder(itemView: View,
                                       private val reviewAnalyticsManager: ReviewAnalytics)
    : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.textViewProductTitle)
    lateinit var textViewProductTitle: TextView

    @BindView(R.id.textViewProductImagesCount)
    lateinit var textViewProductImagesCount: TextView

    @BindView(R.id.ratingBarProductRating)
    lateinit var ratingBarProductRating: RatingBar

    @BindView(R.id.viewPagerImages)
    lateinit var viewPagerImages: ViewPager

    @BindView(R.id.textViewProductOrdersCount)
    lateinit var textViewProductOrdersCount: TextView

    @BindView(R.id.imageViewProduct)
    lateinit var imageViewProduct: ImageView

    @BindView(R.id.textViewReviewsPrice)
    lateinit var textViewReviewsPrice: TextView

    @BindView(R.id.textViewReviewsDescription)
    lateinit var textViewReviewsDescription: TextView

    @BindView(R.id.imageViewUser)
    lateinit var imageViewUser: AvaView

    @BindView(R.id.textViewUsername)
    lateinit var textViewUsername: TextView

    @BindView(R.id.textViewDate)
    lateinit var textViewDate: TextView

    @BindView(R.id.productInfoLayout)
    lateinit var viewProductInfo: View

    /**
     * Day number and full month name in the device locale, with no year. One formatter per holder
     * is reused on every bind.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
    /**
     * Replaced on every bind. Calling updateLikeState before the first bind throws, because this
     * is still uninitialized.
     */
    private lateinit var likeStateBinder: LikeStateBinder

    init {
        // Fills every @BindView field from itemView. It must run before bind touches any view.
        ButterKnife.bind(this, itemView)
    }

    fun bind(productReview: ProductReview, onProductReviewClickListener: OrderTrackCallbacks) {
        // A fresh binder per bind ties like handling to the listener and row data of the current
        // bind rather than those of a recycled row.
        likeStateBinder = LikeStateBinder(itemView, onProductReviewClickListener, reviewAnalyticsManager, "review_insertion")

        ImageLoader.loadImage(imageViewProduct, productReview.product.image)

        bindProductRating(productReview.product)

        textViewProductTitle.text = productReview.product.title
        // Uses the discounted minimum price when present and falls back to the plain minimum price
        // when it is null.
        textViewReviewsPrice.text = PriceFormatter.formatPriceWithLabel(productReview.product.minDiscountPrice ?: productReview.product.minPrice,
                itemView.context)

        textViewReviewsDescription.text = productReview.review.review
        textViewReviewsDescription.visibility = if (TextUtils.isEmpty(productReview.review.review)) View.GONE else View.VISIBLE
        // Reset on every bind because a recycled row may have been expanded to unlimited lines by
        // ExpandDescriptionListener.
        textViewReviewsDescription.maxLines = 4
        textViewReviewsDescription.setOnClickListener(ExpandDescriptionListener(textViewReviewsDescription))
        imageViewUser.setAvatar(productReview.review.authorFullName, productReview.review.authorImage)
        textViewUsername.text = productReview.review.authorFullName

        // Shows only day and month, e.g. "05 March" in an English locale, so reviews from
        // different years look alike.
        textViewDate.text = dateFormat.format(productReview.review.createdDate)

        // The photo pager gets the same listener, so image taps reach the callbacks passed to
        // bind.
        bindProductPhotos(productReview.review, onProductReviewClickListener)

        likeStateBinder.bind(productReview.review)

        viewProductInfo.setOnClickListener(ReviewInsertionClickListener(onProductReviewClickListener, productReview))
    }

    private fun bindProductPhotos(review: Review, listener: OrderTrackCallbacks) {
        val adapter = ImagePagerAdapter(itemView.context)
        adapter.imageUrls = review.photos
        adapter.setOnImageClickListener(listener)
        viewPagerImages.adapter = adapter
        // A new adapter is built on each bind. Old page listeners are cleared first so that a
        // recycled row's counter is not also updated by listeners from a previous bind.
        viewPagerImages.clearOnPageChangeListeners()

        if (adapter.count != 0) {
            textViewProductImagesCount.visibility = View.VISIBLE
            // The counter starts at page 1. With 3 photos it is filled with 1 and 3, and after
            // onPageSelected(2) with 3 and 3, since positions are zero-based.
            textViewProductImagesCount.text = String.format(Locale.getDefault(),
                    itemView.context.resources.getString(R.string.product_photo_counter), 1, adapter.count)
            viewPagerImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    textViewProductImagesCount.text = String.format(Locale.getDefault(),
                            itemView.context.resources.getString(R.string.product_photo_counter), position + 1, adapter.count)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}
            })
            viewPagerImages.adapter = adapter
            viewPagerImages.visibility = View.VISIBLE
            textViewProductImagesCount.visibility = View.VISIBLE
        } else {
            // An empty photo list hides both the pager and the counter.
            viewPagerImages.visibility = View.GONE
            textViewProductImagesCount.visibility = View.GONE
        }
    }

    private fun bindProductRating(product: Product) {
        // The rating bar shows only when the product has at least one review, but its rating is
        // set either way.
        ratingBarProductRating.visibility = if (product.reviewsCount > 0) View.VISIBLE else View.GONE
        ratingBarProductRating.rating = product.rating
        if (product.ordersCount > 0) {
            textViewProductOrdersCount.visibility = View.VISIBLE
            // ordersCount picks the plural form and is also the number shown. Zero or fewer orders
            // hide the text.
            textViewProductOrdersCount.text = itemView.context.resources
                    .getQuantityString(R.plurals.plural_orders_amount, product.ordersCount, product.ordersCount)
        } else {
            textViewProductOrdersCount.visibility = View.GONE
        }
    }

    /**
     * Re-applies like state to an already bound row without rebinding everything else. It uses the
     * binder from the most recent bind.
     */
    fun updateLikeState(review: Review) {
        likeStateBinder.bind(review)
    }

    /**
     * When the product info area is tapped, passes the product and event markers coded
     * "review_insertion" to onProductTracked.
     */
    private class ReviewInsertionClickListener(private val listener: OrderTrackCallbacks,
                                               private val productReview: ProductReview) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.onProductTracked(productReview.product,
                    EventMarkers.withCode(EventMarkers(), "review_insertion"))
        }
    }

    private class ExpandDescriptionListener(private val textView: TextView) : View.OnClickListener {
        override fun onClick(view: View?) {
            // The text stays expanded until the next bind resets maxLines to four.
            textView.maxLines = Int.MAX_VALUE
        }
    }

}
