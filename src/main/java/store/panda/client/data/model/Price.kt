/*
 * Parcels a mutable float amount with its currency string. The float is written first and then the
 * string, and CREATOR reads them in that same order.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Both fields are var, so copies that share an instance see each other's changes.
 */
data class Price(var price: Float,
                 var currency: String): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(price)
        dest.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            override fun createFromParcel(source: Parcel) =
                Price(source.readFloat(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Price>(size)
        }
    }
}
