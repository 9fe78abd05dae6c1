/*
 * Holds an order's details and converts them to and from an Android Parcel so they can be passed
 * between components. writeToParcel writes the fields in declaration order, and
 * OrderDetailsCreator.createFromParcel reads them back by position in exactly that order. Any
 * field that is added, removed or reordered must change in both places. Nested models are stored
 * in one of three ways: their own writeToParcel inline, writeParcelable with the class recorded,
 * or writeSerializable for dates. Nullable values written inline carry a leading 1 or 0 presence
 * flag.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class OrderDetails(
        val id: String,
        @SerializedName("created_at")
        val createdAt: Date,
        val totals: OrderTotals,
        val status: OrderStatus,
        val paymentType: String,
        val image: String,
        val protection: Protection?,
        val mayLeaveReview: Boolean,
        val canMarkAsDelivered: Boolean,
        val items: List<OrderItem>,
        val deliveryInfo: DeliveryOption?,
        val shopInfo: ShopInfo?,
        val discussion: Discussion?,
        val trackingNumber: String?,
        val mayOpenDiscussion: Boolean,
        val dueReviewDate: Date?,
        val rawAddress: ShippingAddress?,
        val address: Address,
        val discussionReasonList: List<ActionStateInfo>?,
        var pendingState: Boolean,
        val refundPrice: Price?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Dates go through Java serialization, and the reader casts them back to Date.
        parcel.writeSerializable(createdAt)
        // This is written inline with no class name, so the reader must call OrderTotals.CREATOR
        // directly at this same position.
        totals.writeToParcel(parcel, 0)
        parcel.writeParcelable(status, flags)
        parcel.writeString(paymentType)
        parcel.writeString(image)
        // Nullable values are prefixed with a presence flag
        if (protection != null) {
            parcel.writeInt(1)
            protection.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (mayLeaveReview) 1 else 0)
        parcel.writeInt(if (canMarkAsDelivered) 1 else 0)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, 0)
        }
        // writeParcelable records the class and handles null itself, so this field needs no
        // presence flag, unlike shopInfo below.
        parcel.writeParcelable(deliveryInfo, flags)
        if (shopInfo != null) {
            parcel.writeInt(1)
            shopInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(discussion, flags)
        parcel.writeString(trackingNumber)
        parcel.writeInt(if (mayOpenDiscussion) 1 else 0)
        parcel.writeSerializable(dueReviewDate)
        parcel.writeParcelable(rawAddress, flags)
        parcel.writeParcelable(address, flags)
        // A null list writes only 0. A present list writes 1, then its size, then each entry. This
        // keeps an empty list (1, 0) distinct from null.
        if (discussionReasonList != null) {
            parcel.writeInt(1)
            parcel.writeInt(discussionReasonList.size)
            for (reason in discussionReasonList) {
                parcel.writeParcelable(reason, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (pendingState) 1 else 0)
        if (refundPrice != null) {
            parcel.writeInt(1)
            refundPrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android runtime looks up by
         * reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = OrderDetailsCreator()
    }

    /**
     * Parcelable Creator for [OrderDetails].
     */
    class OrderDetailsCreator : Parcelable.Creator<OrderDetails> {

        /**
         * Each constructor argument takes the next values from the parcel. Kotlin evaluates
         * arguments left to right, and that order keeps the reads aligned with writeToParcel. For
         * example, the flag read for protection decides whether Protection.CREATOR consumes the
         * bytes that follow.
         */
        override fun createFromParcel(parcel: Parcel): OrderDetails =
                OrderDetails(
                        parcel.readString(),
                        parcel.readSerializable() as Date,
                        OrderTotals.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable(OrderDetails::class.java.classLoader) as OrderStatus,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) Protection.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        mutableListOf<OrderItem>().apply {
                            // The count is read first and sets how many OrderItem entries are
                            // read.
                            repeat(parcel.readInt()) {
                                add(OrderItem.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readParcelable(OrderDetails::class.java.classLoader),
                        if (parcel.readInt() != 0) ShopInfo.CREATOR.createFromParcel(parcel) else null,
                        parcel.readParcelable(OrderDetails::class.java.classLoader),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readSerializable() as Date?,
                        parcel.readParcelable(OrderDetails::class.java.classLoader),
                        parcel.readParcelable(OrderDetails::class.java.classLoader) as Address,
                        if (parcel.readInt() != 0) {
                            // The flag was nonzero, so the next int is the list size. An empty
                            // list still comes back non-null.
                            mutableListOf<ActionStateInfo>().apply {
                                repeat(parcel.readInt()) {
                                    add(parcel.readParcelable(OrderDetails::class.java.classLoader) as ActionStateInfo)
                                }
                            }
                        } else {
                            null
                        },
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null
                )

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
