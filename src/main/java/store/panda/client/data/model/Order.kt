/*
 * Order carries one order's details and flattens them into an Android Parcel. writeToParcel writes
 * fields in a fixed sequence, and OrderCreator reads them back in that same sequence to rebuild
 * the Order. A field added, removed or moved on one side must change on the other too, or later
 * reads take bytes meant for another field.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Order(
        val id: Long,
        @SerializedName("created_at") val createdAt: Date,
        val totals: OrderTotals,
        val status: OrderStatus,
        val paymentType: String,
        val address: Address,
        val image: String?,
        val protection: Protection?,
        val mayLeaveReview: Boolean,
        val canMarkAsDelivered: Boolean,
        val deliveryInfo: DeliveryOption?,
        var pendingState: Boolean
) : Parcelable {
    override fun describeContents() =0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeSerializable(createdAt)
            // Totals go in inline with no presence flag, so the reader calls OrderTotals.CREATOR
            // directly at this position; the non-null type of totals makes this hold.
            totals.writeToParcel(this, 0)
            writeParcelable(status, flags)
            writeString(paymentType)
            writeParcelable(address, flags)
            writeString(image)
            // presence flag, then the protection info itself
            protection?.run {
                writeInt(1)
                writeToParcel(this@apply, 0)
            }?: writeInt(0)
            // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (mayLeaveReview) 1 else 0)
            writeInt(if (canMarkAsDelivered) 1 else 0)
            writeParcelable(deliveryInfo, flags)
            writeInt(if (pendingState) 1 else 0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Order> = OrderCreator()
    }

    class OrderCreator: Parcelable.Creator<Order> {
        override fun createFromParcel(`in`: Parcel): Order {
            // Arguments are read by position in write order. For example, the int after image
            // decides whether Protection.CREATOR runs or protection stays null.
            return Order(
                    `in`.readLong(),
                    `in`.readSerializable() as Date,
                    OrderTotals.CREATOR.createFromParcel(`in`),
                    `in`.readParcelable<OrderStatus>(Order::class.java.classLoader),
                    `in`.readString(),
                    `in`.readParcelable<Address>(Order::class.java.classLoader),
                    `in`.readString(),
                    if (`in`.readInt() != 0) Protection.CREATOR.createFromParcel(`in`) else null,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readParcelable<DeliveryOption>(Order::class.java.classLoader),
                    `in`.readInt() != 0)
        }

        /**
         * Gives an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }

    }

}
