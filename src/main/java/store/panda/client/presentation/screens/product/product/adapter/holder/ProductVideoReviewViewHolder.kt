/*
 * Fills one video-review row in the product list with the author's name and avatar, the creation
 * date, the duration and a preview image. The constructor binds the annotated views. bind() then
 * fills them and connects the play button to the optional VideoPlayListener. It also defers sizing
 * of the video block until the next layout pass and records a review-view analytics event. The
 * preview image loads only inside that layout callback, after the block's height is set to 9/16 of
 * its width.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import ru.pandao.client.R

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.VideoReview
import store.panda.client.presentation.screens.product.product.adapter.ProductVideoReviewEntity
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.views.AvaView

class ProductVideoReviewViewHolder(private val view: View, val listener: VideoPlayListener?) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.product_video_play_button) lateinit var imageViewPlayButton: View
    @BindView(R.id.product_video_block) lateinit var viewVideoBlock: View
    @BindView(R.id.product_video_name) lateinit var textViewName: TextView
    @BindView(R.id.product_video_ava) lateinit var avaViewPhoto: AvaView
    @BindView(R.id.product_video_date) lateinit var textViewDate: TextView
    @BindView(R.id.product_video_time) lateinit var textViewDuration: TextView
    @BindView(R.id.product_video_preview) lateinit var imageViewBackground: ImageView

    /**
     * Converts the pixel dimension back to density-independent units: 24 px at density 3.0 gives
     * 8. The value is truncated to Int when it is passed to the image loader.
     */
    private val radius = view.resources.getDimension(R.dimen.product_video_review_radius) / view.resources.displayMetrics.density
    /**
     * Shows the day and the full month name in the device's default locale; the year is never
     * shown.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())

    init {
        ButterKnife.bind(this, view)
    }

    /**
     * Sends one REVIEW_VIEW event tagged as video, with the product id and the review's duration.
     * It runs on every bind, so a recycled row that is bound again logs again.
     */
    private fun trackVideoView(entity: ProductVideoReviewEntity) {
        val attributes = ArrayList<Parameter>()

        attributes.add(Parameter("type", "video"))
        attributes.add(Parameter("product_id", entity.productId))
        attributes.add(Parameter("duration", entity.review.duration))

        Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.REVIEW_VIEW, attributes)
    }

    fun bind(entity: ProductVideoReviewEntity) {
        val review = entity.review

        textViewName.text = review.authorFullName
        textViewDate.text = dateFormat.format(review.createdDate)
        avaViewPhoto.setAvatar(entity.review.authorFullName, review.authorImage)

        textViewDuration.text = review.duration

        // The listener may be null, in which case taps do nothing. The lambda captures this
        // review, and binding again replaces the previous click listener.
        imageViewPlayButton.setOnClickListener { listener?.onPlayVideo(review.url, entity.productId) }

        applyVideoAspect(review)

        trackVideoView(entity)
    }

    private fun applyVideoAspect(review: VideoReview) {
        viewVideoBlock.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The callback removes itself first so it runs once per bind; otherwise it would
                // fire again on every later layout pass.
                viewVideoBlock.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The width is known only after layout. For example, a 320 px wide block gets a
                // height of 320 × 0.5625 = 180 px.
                viewVideoBlock.layoutParams.height = (viewVideoBlock.width * RATIO_16_TO_9).toInt()

                ImageLoader.loadPlaceholderRounded(imageViewBackground, review.previewImage, radius.toInt())
            }
        })
    }

    companion object {
        private const val RATIO_16_TO_9 = 9F / 16F
    }
}
