/*
 * Makes a shop's title, optional icon and id parcelable. writeToParcel writes title, icon, id, and
 * ShopInfoCreator reads them back by position in that same order, so the two must change together.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ShopInfo(val title: String, val icon: String?, val id: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // icon may be null, and Parcel.writeString accepts null.
        parcel.writeString(icon)
        parcel.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = ShopInfoCreator()
    }

    class ShopInfoCreator : Parcelable.Creator<ShopInfo> {

        override fun createFromParcel(parcel: Parcel) = ShopInfo(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ShopInfo?>(size)

    }
}
