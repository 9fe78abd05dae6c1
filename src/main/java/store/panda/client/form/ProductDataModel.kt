/*
 * Bundles a product, its featured reviews, a review draft and a payment-blocking flag so they can
 * travel through an Android Parcel. A Parcel holds no field names, so createFromParcel must read
 * values in exactly the order writeToParcel writes them.
 */
package store.panda.client.form

import android.os.Parcel
import android.os.Parcelable

import store.panda.client.data.model.FeaturedReviews
import store.panda.client.data.model.Product

data class ProductDataModel(val product: Product,
                            val featuredReviews: List<FeaturedReviews>,
                            val productParams: ReviewDraft,
                            val blockDisabledPaymentTypes: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        // The count goes first so the reader knows how many reviews follow. For example, two
        // reviews are written as 2 and then two review bodies.
        parcel.writeInt(featuredReviews.size)
        for (review in featuredReviews) {
            // Each review is written without class information, so the reader must rebuild it with
            // FeaturedReviews.CREATOR and not readParcelable.
            review.writeToParcel(parcel, 0)
        }
        parcel.writeParcelable(productParams, flags)
        // The boolean is stored as an int, 1 or 0. Reading back treats any non-zero value as true.
        parcel.writeInt(if (blockDisabledPaymentTypes) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDataModel> {

        override fun createFromParcel(parcel: Parcel): ProductDataModel {
            val product = parcel.readParcelable<Product>(ProductDataModel::class.java.classLoader)
            val featuredReviewsSize = parcel.readInt()
            val featuredReviews = ArrayList<FeaturedReviews>(featuredReviewsSize)
            for (i in 0 until featuredReviewsSize) {
                featuredReviews.add(FeaturedReviews.CREATOR.createFromParcel(parcel))
            }
            val productParams = parcel.readParcelable<ReviewDraft>(ProductDataModel::class.java.classLoader)
            val blockDisabledPaymentTypes = parcel.readInt() != 0

            return ProductDataModel(product, featuredReviews, productParams, blockDisabledPaymentTypes)
        }

        override fun newArray(size: Int): Array<ProductDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
