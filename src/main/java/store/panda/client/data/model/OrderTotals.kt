/*
 * Makes an item count and a Price sum Parcelable: the count is written first, then Price writes
 * itself, and the creator reads both back in that order.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class OrderTotals(val numberOfItems: Int = 0, val sum: Price) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(numberOfItems)
        sum.writeToParcel(this, 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderTotals> = OrderTotalsCreator()
    }

    class OrderTotalsCreator : Parcelable.Creator<OrderTotals> {
        /**
         * Price's creator reads straight from the same parcel position, so it must come after the
         * count is read.
         */
        override fun createFromParcel(source: Parcel) = OrderTotals(source.readInt(), Price.CREATOR.createFromParcel(source))

        override fun newArray(size: Int): Array<out OrderTotals?> = arrayOfNulls(size)
    }
}
