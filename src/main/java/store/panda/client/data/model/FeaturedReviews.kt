/*
 * Parcels a list of reviews together with a ReviewFilter. The list is written as a count followed
 * by each review, then the filter. The creator reads the count, rebuilds that many reviews, then
 * reads the filter.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.data.remote.misc.ReviewFilter

data class FeaturedReviews(val reviews: List<Review>, val filter: ReviewFilter) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reviews.size)
        // Each review is written inline, so it must be read back with Review.CREATOR in the same
        // order.
        reviews.forEach { it.writeToParcel(parcel, 0) }
        filter.writeToParcel(parcel, 0)
    }

    class FeaturedReviewsCreator : Parcelable.Creator<FeaturedReviews> {
        override fun newArray(size: Int) = arrayOfNulls<FeaturedReviews>(size)

        override fun createFromParcel(parcel: Parcel): FeaturedReviews {
            val reviewsCount = parcel.readInt()
            val reviews = ArrayList<Review>(reviewsCount)

            // Counting down only repeats the read reviewsCount times: 3 reads three reviews, and 0
            // reads none.
            for (i in reviewsCount downTo 1) reviews.add(Review.CREATOR.createFromParcel(parcel))

            val filter = ReviewFilter.CREATOR.createFromParcel(parcel)
            return FeaturedReviews(reviews, filter)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturedReviews> = FeaturedReviewsCreator()
    }
}
