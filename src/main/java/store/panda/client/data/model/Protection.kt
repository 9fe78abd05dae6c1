/*
 * Holds nullable subtitle, state and title strings, mapped from the same-named JSON keys through
 * Gson annotations, and makes them parcelable. The strings are written and read in the same order:
 * subtitle, state, title.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Protection(@SerializedName("subtitle") val subtitle: String?,
                      @SerializedName("state") val state: String?,
                      @SerializedName("title") val title: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subtitle)
        parcel.writeString(state)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = ProtectionInfoCreator()
    }

    class ProtectionInfoCreator : Parcelable.Creator<Protection> {

        /**
         * Arguments are positional, so the first string read becomes subtitle, matching the first
         * write.
         */
        override fun createFromParcel(parcel: Parcel) = Protection(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Protection?>(size)

    }
}
