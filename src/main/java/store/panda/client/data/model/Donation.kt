/*
 * Pairs a donation id with its amount and makes both parcelable, writing the id first and then the
 * price's own fields.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * class for keeping information of a donation
 */

data class Donation(val id: String, val sum: Price) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        sum.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Donation> {
        override fun createFromParcel(parcel: Parcel): Donation {
            // Reads must follow the write order: the id string first, then the price fields
            // decoded by Price's creator.
            return Donation(parcel.readString(), Price.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Donation?> {
            return arrayOfNulls(size)
        }
    }
}
