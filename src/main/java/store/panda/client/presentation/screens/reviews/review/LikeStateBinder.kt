/*
 * Binds a review's like, dislike and actions buttons inside an item view and reports taps to a
 * ReviewActionsListener. A like or dislike tap vibrates briefly, calls the listener and logs an
 * analytics event tagged with the optional source. On the user's own review, both buttons are
 * disabled. Every bind also logs a review-view event, so each bind of a row counts as a view.
 */
package store.panda.client.presentation.screens.reviews.review

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.Review
import store.panda.client.analytics.appsflyer.ReviewAnalytics
import store.panda.client.presentation.views.LikeButton

class LikeStateBinder(
    itemView: View,
    private val onLikeStateClickListener: ReviewActionsListener,
    private val reviewAnalyticsManager: ReviewAnalytics,
    private val analyticsSource: String? = null) {

    @BindView(R.id.likeButton)
    lateinit var likeButton: LikeButton

    @BindView(R.id.dislikeButton)
    lateinit var dislikeButton: LikeButton

    @BindView(R.id.imageButtonActions)
    lateinit var imageButtonActions: View

    /**
     * This block runs before the vibrator initializer below, because property initializers and
     * init blocks execute in declaration order; the buttons must be bound before bind is called.
     */
    init {
        ButterKnife.bind(this, itemView)
    }

    private val vibrator = (itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    private fun vibrate() {
        // On API 26 and later this uses a 50 ms one-shot VibrationEffect at default amplitude;
        // older devices use the deprecated millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50)
        }
    }

    private fun bindDislikeButton(review: Review) {
        dislikeButton.bindLikes(review.isDisliked, review.dislikesCount, true)
        dislikeButton.setOnClickListener {
            vibrate()
            onLikeStateClickListener.onDislikeClick(review)
            reviewAnalyticsManager.trackReviewDislike(review, analyticsSource)
        }
        if (review.isMyReview) {
            dislikeButton.disable()
        }
    }

    private fun bindLikeButton(review: Review) {
        likeButton.bindLikes(review.isLiked, review.likesCount, false)
        likeButton.setOnClickListener {
            vibrate()
            onLikeStateClickListener.onLikeClick(review)
            reviewAnalyticsManager.trackReviewLike(review, analyticsSource)
        }
        if (review.isMyReview) {
            likeButton.disable()
        }
    }

    private fun bindActionsButton(review: Review) {
        imageButtonActions.apply {
            setOnClickListener {
                onLikeStateClickListener.onActionsClick(review)
            }
        }
    }

    fun bind(review: Review) {
        bindLikeButton(review)
        bindDislikeButton(review)
        bindActionsButton(review)
        // The view event fires on every bind, including when the same review is bound again.
        reviewAnalyticsManager.trackReviewView(review, analyticsSource)
    }
}
