/*
 * Parcelable carrying three optional strings for an insertion: id, title and type.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class InsertionMetaData(
        val id: String?,
        val title: String?,
        val type: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order id, title, type must match the read order in createFromParcel, or the fields
     * would swap on restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(type)
    }

    class InsertionMetaDataCreator : Parcelable.Creator<InsertionMetaData> {
        override fun createFromParcel(src: Parcel) = InsertionMetaData(src.readString(), src.readString(), src.readString())
        override fun newArray(size: Int) = arrayOfNulls<InsertionMetaData?>(size)
    }

    companion object {
        @JvmField val CREATOR = InsertionMetaDataCreator()
    }
}
