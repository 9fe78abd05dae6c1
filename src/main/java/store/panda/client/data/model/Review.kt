/*
 * Models a product review with its author, text, photos and ratings, along with like, dislike and
 * report flags, and moves it through a Parcel. writeToParcel emits the fields in a fixed order,
 * and ReviewCreator reads them back in exactly that order. Adding or reordering a field therefore
 * means changing both sides together. The likes and dislikes counts and the liked, disliked and
 * reported flags are vars, so a Review can be updated in place after it is built.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

@SuppressLint("ParcelCreator")
data class Review(
        val id: String?,
        val moderated: Boolean,
        val authorImage: String?,
        val authorFullName: String?,
        val review: String?,
        val createdDate: Date?,
        val photos: List<String>?,
        val productId: String,
        val productImage: String?,
        val productName: String?,
        val isMyReview: Boolean,
        var likesCount: Int,
        var dislikesCount: Int,
        var isLiked: Boolean,
        var isDisliked: Boolean,
        var isReported: Boolean,
        val authorIsCharityMember: Boolean,
        val rating: Int,
        val ratingOfDescription: Int,
        val ratingOfDelivery: Int,
        val productParameters: List<ProductParameter>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ReviewCreator()
        /**
         * Identifiers for report reasons, kept as string constants alongside the model.
         */
        const val REPORT_REASON_ID_SPAM = "spam"
        const val REPORT_REASON_ID_INAPPROPRIATE = "inappropriate"
    }

    override fun describeContents() = 0

    override fun toString() = "Review(id=$id, moderated=$moderated, authorImage=$authorImage, authorFullName=$authorFullName, review=$review, createdDate=$createdDate, photos=$photos, productId=$productId, productImage=$productImage, productName=$productName, isMyReview=$isMyReview, likesCount=$likesCount, dislikesCount=$dislikesCount, isLiked=$isLiked, isDisliked=$isDisliked, isReported=$isReported, authorIsCharityMember=$authorIsCharityMember, rating=$rating, ratingOfDescription=$ratingOfDescription, ratingOfDelivery=$ratingOfDelivery, productParameters=$productParameters)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (moderated) 1 else 0)
            writeString(authorImage)
            writeString(authorFullName)
            writeString(review)
            // writeSerializable accepts a null date, and the reader casts back to Date?, so a null
            // date survives the round trip.
            writeSerializable(createdDate)
            // writeStringList handles a null list, and the reader uses createStringArrayList,
            // which returns null for it.
            writeStringList(photos)
            writeString(productId)
            writeString(productImage)
            writeString(productName)
            writeInt(if (isMyReview) 1 else 0)
            writeInt(likesCount)
            writeInt(dislikesCount)
            writeInt(if (isLiked) 1 else 0)
            writeInt(if (isDisliked) 1 else 0)
            writeInt(if (isReported) 1 else 0)
            writeInt(if (authorIsCharityMember) 1 else 0)
            writeInt(rating)
            writeInt(ratingOfDescription)
            writeInt(ratingOfDelivery)
            // A 1 or 0 marker comes before the list so the reader can tell null from empty; a
            // present list then writes its size followed by each parameter.
            if (productParameters != null) {
                parcel.writeInt(1)
                parcel.writeInt(productParameters.size)
                productParameters.forEach { parcel.writeParcelable(it, flags) }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    class ReviewCreator : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    // Kotlin evaluates named arguments in the order they appear, so these reads
                    // run top to bottom and must match the write order field by field.
                    Review(
                            id = readString(),
                            moderated = readInt() != 0,
                            authorImage = readString(),
                            authorFullName = readString(),
                            review = readString(),
                            createdDate = readSerializable() as Date?,
                            photos = createStringArrayList(),
                            productId = readString(),
                            productImage = readString(),
                            productName = readString(),
                            isMyReview = readInt() != 0,
                            likesCount = readInt(),
                            dislikesCount = readInt(),
                            isLiked = readInt() != 0,
                            isDisliked = readInt() != 0,
                            isReported = readInt() != 0,
                            authorIsCharityMember = readInt() != 0,
                            rating = readInt(),
                            ratingOfDescription = readInt(),
                            ratingOfDelivery = readInt(),
                            productParameters = if (parcel.readInt() != 0) {
                                // This runs only when the marker was non-zero. For a size of 2,
                                // IntRange(1, 2) reads two parameters, and a size of 0 gives an
                                // empty list rather than null.
                                ArrayList<ProductParameter>().apply {
                                    parcel.readInt().also { size ->
                                        IntRange(1, size).forEach {
                                            // Review's class loader is passed so the platform can
                                            // find the ProductParameter class when unparceling.
                                            add(parcel.readParcelable<ProductParameter>(Review::class.java.classLoader))
                                        }
                                    }
                                }
                            } else null
                    )
                }

        override fun newArray(size: Int) = arrayOfNulls<Review>(size)
    }
}
