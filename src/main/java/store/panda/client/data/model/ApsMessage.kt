/*
 * Carries one optional message string through an Android Parcel; writeToParcel and the creator
 * must stay in step, each handling exactly that one string.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ApsMessage(val message: String?) : Parcelable {

    class ApsMessageCreator : Parcelable.Creator<ApsMessage> {
        override fun createFromParcel(parcel: Parcel)= ApsMessage(parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<ApsMessage>(size)
    }

    companion object {
        @JvmField
        val CREATOR = ApsMessageCreator()
    }

    override fun describeContents() = 0

    override fun toString() = "Aps(message=$message)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }
}
