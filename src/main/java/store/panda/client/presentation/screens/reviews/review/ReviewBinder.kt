/*
 * Fills one review item view from a Review: author, date, rating, product parameters, description,
 * photos and an optional product block, with like state delegated to LikeStateBinder. bind runs
 * every part for a new review, while bindLikeState refreshes only the like state. Taps are
 * forwarded to the ReviewEventListener passed in. The binder also acts as the ResultCallback for
 * the photo adapter, tagging picture-load analytics with the productId stored by the most recent
 * bind.
 */
package store.panda.client.presentation.screens.reviews.review

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.Review
import store.panda.client.form.ReviewDraft
import store.panda.client.analytics.appsflyer.ReviewAnalytics
import store.panda.client.presentation.error.ResultCallback
import store.panda.client.presentation.util.DateFormatter
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.PhotoOffsetDecoration
import store.panda.client.presentation.views.AvaView
import store.panda.client.presentation.views.photo.PhotosListAdapter
import store.panda.client.presentation.views.photo.holder.PhotosViewHolder

class ReviewBinder(
        private val itemView: View,
        private val onReviewClickListener: ReviewEventListener,
        private val reviewAnalyticsManager: ReviewAnalytics,
        private val dateFormatter: DateFormatter
) : ResultCallback {

    @BindView(R.id.reviews_item_ava)
    lateinit var avaViewReviewsImage: AvaView

    @BindView(R.id.reviews_ava_container)
    lateinit var avaViewContainer: View

    @BindView(R.id.reviews_item_name)
    lateinit var textViewReviewsName: TextView

    @JvmField
    @BindView(R.id.reviews_item_date)
    var textViewReviewsDate: TextView? = null

    @BindView(R.id.reviews_item_good)
    lateinit var ratingBarReviewsGood: RatingBar

    @BindView(R.id.reviews_item_description)
    lateinit var textViewReviewsDescription: TextView

    @BindView(R.id.reviews_photos_list)
    lateinit var recyclerViewReviewsPhotos: RecyclerView

    @BindView(R.id.review_product_parameters)
    lateinit var textViewProductParameters: TextView

    @BindView(R.id.review_product)
    lateinit var viewProduct: View

    @BindView(R.id.review_product_image)
    lateinit var imageViewProductImage: ImageView

    @BindView(R.id.review_product_title)
    lateinit var textViewProductTitle: TextView

    @BindView(R.id.image_charity_member)
    lateinit var imageViewCharityMember: ImageView

    /**
     * Set on each bind so that later photo-load callbacks report the review currently shown.
     */
    private lateinit var productId: String

    private val likeStateBinder: LikeStateBinder

    init {
        // Views must be bound before anything below touches recyclerViewReviewsPhotos.
        ButterKnife.bind(this, itemView)
        likeStateBinder = LikeStateBinder(itemView, onReviewClickListener, reviewAnalyticsManager)
        // Added once here and not in bind, so repeated binds do not stack extra decorations.
        recyclerViewReviewsPhotos.addItemDecoration(
                PhotoOffsetDecoration(itemView.getResources().getDimensionPixelOffset(R.dimen.review_photo_offset_v3), true))
    }

    /**
     * Every bind sets visibility and listeners in both branches, so a reused view keeps nothing
     * from the previous review.
     */
    fun bind(review: Review, isDescriptionCollapsible: Boolean, showProduct: Boolean, showLikes: Boolean) {
        this.productId = review.productId
        bindAuthor(review)
        bindDescription(review, isDescriptionCollapsible)
        bindPhotos(review)
        bindProduct(review, showProduct)
        likeStateBinder.bind(review)
    }

    fun bindLikeState(review: Review) {
        likeStateBinder.bind(review)
    }

    //region Pictures
    private fun bindPhotos(review: Review) {
        // Blank URLs are dropped, so ["a", "", "b"] shows two photos and a list of only blanks
        // hides the list.
        val photos = review.photos
                ?.filter { !TextUtils.isEmpty(it) }
        if (photos != null && !photos.isEmpty()) {
            recyclerViewReviewsPhotos.setVisibility(View.VISIBLE)
            val adapter = PhotosListAdapter(object : PhotosViewHolder.PhotoActionListener {
                override fun onPhotoClick(photo: String) {
                    // Each photo maps to the same review, and the linked map keeps display order,
                    // so ["a", "b"] becomes {a=review, b=review}; a repeated URL collapses into
                    // one entry.
                    val params = photos.map { Pair<String, Review>(it, review) }.toTypedArray()
                    onReviewClickListener.onReviewPhotoClicked(photo, linkedMapOf(*params))
                }

                override fun onCloseClick(photo: String) {}
            }, this, R.layout.item_review_photo_square)
            adapter.setPhotos(photos)
            adapter.notifyDataSetChanged()

            // A new adapter is built on every bind, carrying this binder as its ResultCallback.
            recyclerViewReviewsPhotos.setAdapter(adapter)
        } else {
            recyclerViewReviewsPhotos.setVisibility(View.GONE)
        }
    }
    //endregion

    //region ProductCheck
    private fun openProductScreen(review: Review) {
        // Only the product id and image are placed in the draft passed to onOpenProductClick.
        val builder = ReviewDraft.ReviewDraftBuilder()
        builder.withProductId(review.productId)
        builder.withPhotoUrl(review.productImage)
        val params = builder.build()
        onReviewClickListener.onOpenProductClick(params)
    }

    private fun bindProduct(review: Review, showProduct: Boolean) {
        if (showProduct) {
            viewProduct.setVisibility(View.VISIBLE)
            ImageLoader.loadRounded(imageViewProductImage, review.productImage)
            textViewProductTitle.setText(review.productName)
            viewProduct.setOnClickListener({  openProductScreen(review) })
        } else {
            viewProduct.setVisibility(View.GONE)
        }
    }
    //endregion

    //region Description
    private fun bindDescription(review: Review, isDescriptionCollapsible: Boolean) {
        // Text is set even when hidden, so an empty review clears the old text.
        textViewReviewsDescription.setVisibility(if (TextUtils.isEmpty(review.review))
            View.GONE
        else
            View.VISIBLE)
        textViewReviewsDescription.setText(review.review)
        // Resets any limit left from an earlier review before the collapsible case applies its
        // own.
        textViewReviewsDescription.setMaxLines(Integer.MAX_VALUE)
        if (isDescriptionCollapsible) {
            textViewReviewsDescription.setMaxLines(6)
            // The first tap expands to full length and then turns off clicks, so the text cannot
            // collapse again.
            textViewReviewsDescription.setOnClickListener {
                textViewReviewsDescription.setMaxLines(Integer.MAX_VALUE)
                textViewReviewsDescription.setClickable(false)
            }
        } else {
            textViewReviewsDescription.setClickable(false)
        }

    }
    //endregion

    //region Author
    private fun bindAuthor(review: Review) {
        textViewReviewsName.setText(review.authorFullName)
        avaViewReviewsImage.setAvatar(review.authorFullName, review.authorImage)
        // The text is built either way and used as the content description, but a tap only sends
        // it when the author is a charity member.
        val dobroInfoText = if (review.isMyReview)
            itemView.getContext().getString(R.string.dobro_thanks_text)
        else
            itemView.getContext().getString(R.string.dobro_user_helps_text, review.authorFullName)
        imageViewCharityMember.setVisibility(
                    if (review.authorIsCharityMember) View.VISIBLE else View.GONE)
        imageViewCharityMember.setContentDescription(dobroInfoText)
        if (review.authorIsCharityMember) {
            avaViewContainer.setOnClickListener({ onReviewClickListener.onDobroInfoClick(dobroInfoText) });
        } else {
            avaViewContainer.setClickable(false);
        }
        // The date view is nullable, so a layout without it is skipped; a null createdDate sets
        // null text.
        textViewReviewsDate
                ?.setText(review.createdDate?.let { dateFormatter.formatReviewTime(it) })
        ratingBarReviewsGood.rating = review.rating.toFloat()

        // Parameters with no values are skipped, and each one shows its first value only, joined
        // with ", ".
        val productParameters = review.productParameters
                ?.filter { it.values.isNotEmpty() }
                ?.joinTo(SpannableStringBuilder()) {
                    val text = "${it.title}: ${it.values.first().title}"
                    SpannableString(text).apply {
                        // Only the value is coloured: for "Color: Red" the length is 10 and the
                        // value has 3 characters, so indices 7 to 10 become black.
                        setSpan(
                                ForegroundColorSpan(
                                        ContextCompat.getColor(itemView.context, R.color.black)
                                ),
                                length - it.values.first().title.length,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

        textViewProductParameters.text = productParameters
        // Null from a missing parameter list or an empty joined result both hide the view.
        textViewProductParameters.visibility = if (TextUtils.isEmpty(productParameters)) View.GONE else View.VISIBLE
    }
    //endregion

    override fun onResult(time: Long, result: Boolean) {
        // Relies on productId having been set by bind before the adapter reports.
        reviewAnalyticsManager.trackPictureLoadSuccess(time, result, productId)
    }

    override fun onError(time: Long, error: Exception) {
        reviewAnalyticsManager.trackPictureLoadFailure(time, error, productId)
    }

}
