/*
 * Parcelable value holding the user's chosen content age rating and its status, used to decide
 * whether a category or product may be shown. writeToParcel and createFromParcel handle the six
 * fields in one fixed order, and that order must match on both sides.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ContentRatingAgreement @JvmOverloads constructor(
        val contentRating: Int = 12,
        val status: String = "unspecified",
        val title: String = String.format("%d+", contentRating),
        val changedDate: Date? = null,
        val platformType: String? = null,
        val deviceId: String? = null
) : Parcelable {
    /**
     * Allowed when the stored rating is at least the item's rating: a rating of 12 allows 12 but
     * not 16.
     */
    fun isCategoryAllowed(category: Category) = contentRating >= category.contentRating
    fun isProductAllowed(product: ProductSummary) = contentRating >= product.contentRating
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(contentRating)
        dest.writeString(status)
        dest.writeString(title)
        dest.writeSerializable(changedDate)
        dest.writeString(platformType)
        dest.writeString(deviceId)
    }

    class ContentRatingAgreementCreator : Parcelable.Creator<ContentRatingAgreement> {
        override fun createFromParcel(src: Parcel) = ContentRatingAgreement(
                src.readInt(),
                src.readString(),
                src.readString(),
                src.readSerializable() as Date?,
                src.readString(),
                src.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ContentRatingAgreement?>(size)
    }

    companion object {
        @JvmField val CREATOR = ContentRatingAgreementCreator()
    }
}
