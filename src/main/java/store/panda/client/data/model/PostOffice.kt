/*
 * Describes a post office with its address details, phones, coordinates and opening hours.
 * writeToParcel flattens the nested values into one parcel, and PostOfficeCreator reads them back
 * in the same order, so any field change must update both.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PostOffice(
    val title: String,
    val address: String,
    val index: String,
    val phones: List<String>,
    val coordinates: Coordinates,
    val openingHours: List<OpeningHours>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(address)
        writeString(index)
        writeStringList(phones)
        coordinates.writeToParcel(this, 0)
        // The count goes first so the reader knows how many OpeningHours entries follow. For
        // example, size 2 writes 2 and then two entries.
        writeInt(openingHours.size)
        openingHours.forEach { it.writeToParcel(this, 0) }
    }

    class PostOfficeCreator : Parcelable.Creator<PostOffice> {
        override fun createFromParcel(source: Parcel) = with(source) {
            PostOffice(
                readString(),
                readString(),
                readString(),
                createStringArrayList(),
                Coordinates.CREATOR.createFromParcel(this),
                List(readInt()) {
                    OpeningHours.CREATOR.createFromParcel(this)
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PostOffice>(size)
    }

    companion object {
        @JvmField
        val CREATOR = PostOfficeCreator()
    }
}
