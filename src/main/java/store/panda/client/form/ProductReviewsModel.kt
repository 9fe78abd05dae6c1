/*
 * Holds featured reviews and photo reviews keyed by string so both can pass through an Android
 * Parcel. Each collection is written as a count followed by its entries. Map entries are written
 * in iteration order and reinserted in the order read, so the LinkedHashMap keeps its original
 * order.
 */
package store.panda.client.form

import android.os.Parcel
import android.os.Parcelable

import store.panda.client.data.model.FeaturedReviews
import store.panda.client.data.model.Review

data class ProductReviewsModel(val featuredReviews: List<FeaturedReviews>,
                               val photoReviews: LinkedHashMap<String, Review>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(featuredReviews.size)
        for (review in featuredReviews) {
            review.writeToParcel(parcel, 0)
        }

        // Each map entry is written as its key and then its review. For example, two entries give
        // 2, key1, review1, key2, review2.
        parcel.writeInt(photoReviews.size)
        photoReviews.forEach {
            parcel.writeString(it.key)
            it.value.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductReviewsModel> {

        override fun createFromParcel(parcel: Parcel): ProductReviewsModel {
            val featuredReviewsSize = parcel.readInt()
            val featuredReviews = ArrayList<FeaturedReviews>(featuredReviewsSize)
            for (i in 0 until featuredReviewsSize) {
                featuredReviews.add(FeaturedReviews.CREATOR.createFromParcel(parcel))
            }

            val productPhotoReviewsSize = parcel.readInt()
            // The size serves only as the initial capacity. Keys come from a map, so the read loop
            // never meets a duplicate that would overwrite an entry.
            val productPhotoReviews = LinkedHashMap<String, Review>(productPhotoReviewsSize)
            for (i in 0 until productPhotoReviewsSize) {
                productPhotoReviews.put(parcel.readString(), Review.CREATOR.createFromParcel(parcel))
            }

            return ProductReviewsModel(featuredReviews, productPhotoReviews)
        }

        override fun newArray(size: Int): Array<ProductReviewsModel?> {
            return arrayOfNulls(size)
        }
    }
}
