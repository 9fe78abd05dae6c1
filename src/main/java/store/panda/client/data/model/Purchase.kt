/*
 * Parcelable purchase with an id, a creation date, an optional decline deadline and its orders.
 * Dates are written as serialized objects, and orders as a counted list of nested parcels.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem
import java.util.Date

data class Purchase(
    val id: Long,
    val createAt: Date,
    val declinableTill: Date?,
    val orders: List<Order>
) : PurchaseItem, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeSerializable(createAt)
        // Written even when null, so the slot exists and the reader's nullable cast keeps the
        // later fields aligned.
        writeSerializable(declinableTill)
        writeInt(orders.size)
        orders.forEach { it.writeToParcel(this, 0) }
    }

    class PurchaseCreator : Parcelable.Creator<Purchase> {
        override fun createFromParcel(source: Parcel) = with(source) {
            Purchase(
                readLong(),
                readSerializable() as Date,
                readSerializable() as Date?,
                List(readInt()) {
                    Order.CREATOR.createFromParcel(this)
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Purchase>(size)
    }

    companion object {
        @JvmField
        val CREATOR = PurchaseCreator()
    }
}
