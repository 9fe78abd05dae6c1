/*
 * Parcelable wrapper around a countdown in seconds. It is written and read as one long, so a
 * parcel round trip rebuilds an equal value.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class ExpiredDiscount(
        val secondsLeft: Long
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(secondsLeft)
    }

    class ExpiredDiscountCreator : Parcelable.Creator<ExpiredDiscount> {
        override fun createFromParcel(src: Parcel) = ExpiredDiscount(src.readLong())
        override fun newArray(size: Int) = arrayOfNulls<ExpiredDiscount?>(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField val CREATOR = ExpiredDiscountCreator()
    }
}
