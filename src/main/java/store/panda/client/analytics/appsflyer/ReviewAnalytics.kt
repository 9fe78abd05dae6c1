/*
 * Sends review events. Like, dislike and view share one parameter builder and differ only in the
 * liked and disliked flags they pass. Picture-load success and failure both report
 * REVIEW_PICTURE_LOAD with a "status" of "success" or "failure".
 */
package store.panda.client.analytics.appsflyer

import android.text.TextUtils
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.Review

class ReviewAnalytics {
    fun trackPictureLoadSuccess(timestampDelta: Long, fromCache: Boolean, productId: String) {
        Analytics.trackEventWithAttributes(AnalyticsEventType.REVIEW_PICTURE_LOAD,
                Parameter("status", "success"),
                Parameter("timestamp_delta", timestampDelta.toString()),
                Parameter("from_cache", fromCache.toString()),
                Parameter("product_id", productId))
    }

    fun trackReviewLike(review: Review, source: String?) {
        // The flags describe the state after the tap: a review not yet liked is sent with is_liked
        // "true", and is_disliked is always "false".
        Analytics.trackEventWithAttributeList(AnalyticsEventType.REVIEW_LIKE, buildReviewParams(review, !review.isLiked, false, source))
    }

    fun trackReviewView(review: Review, source: String?) {
        // A view reports the review's current flags unchanged.
        Analytics.trackEventWithAttributeList(AnalyticsEventType.REVIEW_VIEW, buildReviewParams(review, review.isLiked, review.isDisliked, source))
    }

    fun trackPictureLoadFailure(timestampDelta: Long, exception: Exception?, productId: String) {
        // A failure always reports from_cache "false". A null exception gives an empty error_text,
        // while an exception without a message gives a null value.
        Analytics.trackEventWithAttributes(AnalyticsEventType.REVIEW_PICTURE_LOAD,
                Parameter("status", "failure"),
                Parameter("timestamp_delta", timestampDelta.toString()),
                Parameter("from_cache", false.toString()),
                Parameter("product_id", productId),
                Parameter("error_text", if (exception != null) exception.message else ""))
    }

    fun trackReviewDislike(review: Review, source: String?) {
        // is_liked is forced to "false" and is_disliked flips the stored value.
        Analytics.trackEventWithAttributeList(AnalyticsEventType.REVIEW_DISLIKE, buildReviewParams(review, false, !review.isDisliked, source))
    }

    private fun buildReviewParams(review: Review,
                                  isLiked: Boolean,
                                  isDisliked: Boolean,
                                  source: String?): List<Parameter> {

        val list = mutableListOf<Parameter>()
        list.add(Parameter("product_id", review.productId))
        list.add(Parameter("review_id", review.id))
        list.add(Parameter("rating", review.rating.toString()))
        // has_text is "false" for both null and empty review text.
        list.add(Parameter("has_text", (!TextUtils.isEmpty(review.review)).toString()))
        // A null photo list counts as 0.
        list.add(Parameter("number_of_photos", (review.photos?.size ?: 0).toString()))
        // Counts are sent as stored on the review, not adjusted for the like or dislike being
        // reported.
        list.add(Parameter("likes_count", review.likesCount.toString()))
        list.add(Parameter("dislikes_count", review.dislikesCount.toString()))
        list.add(Parameter("is_liked", isLiked.toString()))
        list.add(Parameter("is_disliked", isDisliked.toString()))
        list.add(Parameter("source", source))

        return list
    }

}
