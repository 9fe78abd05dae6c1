/*
 * Parcels five optional strings. Each one defaults to null, so callers can set only the fields
 * they need. All five are written and read in declaration order.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PushData(val id: String? = null,
                    val title: String? = null,
                    val icon: String? = null,
                    val promocode: String? = null,
                    val currency: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(icon)
        dest.writeString(promocode)
        dest.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushData> = object : Parcelable.Creator<PushData> {
            // Reads are positional with no null assertion. For example, PushData(title = "x")
            // writes null, "x", null, null, null and reads back as an equal instance. Reordering
            // either side would silently swap values, because every field is a String?.
            override fun createFromParcel(source: Parcel) = PushData(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<PushData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
