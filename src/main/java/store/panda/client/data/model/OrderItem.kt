/*
 * Carries one ordered product with its prices, optional review, delivery option, parameters, flags
 * and image, so Android can pass it between components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and CREATOR reads them back in that same order. The two must change
 * together: a field added to only one side shifts every later read.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrderItem(@SerializedName("singleItemprice") val singleItemPrice: Price,
                val totalPrice: Price,
                val review: Review?,
                val deliveryInfo: DeliveryOption,
                val parameters: List<ProductParameter> = mutableListOf(),
                val productVariantId: String,
                val productId: String, val description: String?, val title: String, val amount: Int,
                @SerializedName("isPositiveStatusForReview") val positiveStatusForReview: Boolean,
                val image: String,
                val mayLeaveReview: Boolean, val productForPoints: Boolean) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        singleItemPrice.writeToParcel(dest, 0)
        totalPrice.writeToParcel(dest, 0)
        // A leading int of 1 or 0 tells the reader whether review data follows before it calls
        // Review's creator.
        if (review != null) {
            writeInt(1)
            review.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
        writeParcelable(deliveryInfo, flags)
        // The count goes first so the reader knows how many parameters follow. For example, two
        // parameters write 2 and then two parcelables.
        writeInt(parameters.size)
        parameters.forEach { writeParcelable(it, flags) }
        writeString(productVariantId)
        writeString(productId)
        writeString(description)
        writeString(title)
        writeInt(amount)
        // Booleans travel as ints 1 or 0, and the reader treats any nonzero int as true.
        writeInt((if (positiveStatusForReview) 1 else 0))
        writeString(image)
        writeInt((if (mayLeaveReview) 1 else 0))
        writeInt((if (productForPoints) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = object : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(source: Parcel): OrderItem = OrderItem(
                    Price.CREATOR.createFromParcel(source) as Price,
                    Price.CREATOR.createFromParcel(source) as Price,
                    if (source.readInt() != 0) Review.CREATOR.createFromParcel(source) as Review else null,
                    source.readParcelable<DeliveryOption>(OrderItem::class.java.classLoader),
                    mutableListOf<ProductParameter>().apply { repeat(source.readInt()) {add(source.readParcelable<ProductParameter>(OrderItem::class.java.classLoader))} },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0
            )

            override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
        }
    }
}
