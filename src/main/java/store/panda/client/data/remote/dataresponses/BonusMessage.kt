/*
 * Parcels the three nullable texts; writeToParcel and the CREATOR use the same order.
 */
package store.panda.client.data.remote.dataresponses

import android.os.Parcel
import android.os.Parcelable

/**
 * Texts of a rewarded action's sheet; promocode is set only for the share-a-promocode action.
 */
data class BonusMessage(val title: String?, val text: String?, val promocode: String?) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order is title, text, promocode; createFromParcel reads them back in that order, and nulls
     * survive.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(promocode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BonusMessage> {
            override fun createFromParcel(parcel: Parcel) = BonusMessage(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<BonusMessage?>(size)
        }
    }
}
