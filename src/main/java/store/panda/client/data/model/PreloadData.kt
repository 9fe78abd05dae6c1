/*
 * Parcels a required target string and an optional id. The two strings are written and read in the
 * same order. toString prints a shorter label than the default data-class form.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PreloadData(
        val target: String,
        val id: String?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(target)
        dest.writeString(id)
    }

    /**
     * For example, PreloadData("a", null) prints as "Preload(target=a, id=null)".
     */
    override fun toString() = "Preload(target=$target, id=$id)"

    companion object {
        @Suppress("SpellCheckingInspection")
        @JvmField
        val CREATOR: Parcelable.Creator<PreloadData> = object : Parcelable.Creator<PreloadData> {
            // Only target is asserted non-null, so a null id survives the round trip.
            override fun createFromParcel(source: Parcel) =
                PreloadData(source.readString()!!, source.readString())

            override fun newArray(size: Int) = arrayOfNulls<PreloadData>(size)
        }
    }
}
