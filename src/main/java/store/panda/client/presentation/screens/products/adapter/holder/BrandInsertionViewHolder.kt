/*
 * A single-shop promo row. bind reports a shop view, then fills the title with a verified badge
 * and spoken description, the rating, the review count, a picture rounded on its top corners and a
 * rounded icon. A tap anywhere on the row sends the same shop and markers to the review callback.
 */
package store.panda.client.presentation.screens.products.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.Shop
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.formatPlural

class BrandInsertionViewHolder(itemView: View, private val actionViewTrackManager: AnalyticsTracker) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.root_view) internal lateinit var rootView: View
    @BindView(R.id.rating_bar) internal lateinit var ratingBar: RatingBar
    @BindView(R.id.text_view_title) internal lateinit var textViewTitle: TextView
    @BindView(R.id.image_view_icon) internal lateinit var imageViewIcon: ImageView
    @BindView(R.id.image_view_picture) internal lateinit var imageViewPicture: ImageView
    @BindView(R.id.text_view_review_count) internal lateinit var textViewFeedbackCount: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(shop: Shop,
             markers: EventMarkers,
             onShopClickListener: ProductReviewCallback) {
        // Reported on every bind, so a recycled row that is rebound reports the shop again.
        actionViewTrackManager.trackShopView(shop, markers)
        textViewFeedbackCount.text = itemView.context.formatPlural(R.plurals.plural_review, R.string.review_count_zero, shop.numberOfReviews, shop.numberOfReviews)
        textViewTitle.text = shop.title
        // 0 removes the end drawable, so an unverified shop shown in a reused row loses the badge.
        textViewTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (shop.isShopVerified) R.drawable.ic_shop_verified_bottom_12 else 0, 0)

        if (shop.isShopVerified) {
            textViewTitle.contentDescription = shop.title + " " + textViewTitle.context.getString(R.string.description_shop_verified)
        } else {
            textViewTitle.contentDescription = null
        }
        ratingBar.rating = shop.rating
        // CornerType.TOP from glide-transformations rounds only the top corners of the picture.
        ImageLoader.loadCroppedWithStrategy(imageViewPicture, shop.image, 8, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP)
        ImageLoader.loadRounded(imageViewIcon, shop.icon)
        // A new listener is built on each bind, capturing this shop, so a recycled row never
        // forwards a tap for its previous shop.
        rootView.setOnClickListener(ShopItemClickListener(onShopClickListener, shop, markers))
    }

    /**
     * Keeps the shop and markers captured at bind time and hands both to onReviewAction.
     */
    private class ShopItemClickListener(private val onShopClickListener: ProductReviewCallback,
                                        private val shop: Shop,
                                        private val markers: EventMarkers) : View.OnClickListener {
        override fun onClick(view: View) {
            onShopClickListener.onReviewAction(shop, markers)
        }
    }
}
