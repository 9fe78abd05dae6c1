/*
 * Carries a title and text pair across Android parcels. writeToParcel and DescriptionCreator must
 * handle the two strings in the same order, title first.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class Description(val title: String, val text: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(text)
    }

    class DescriptionCreator : Parcelable.Creator<Description> {
        /**
         * Rebuilds a Description by reading the two strings back in the order they were written.
         */
        override fun createFromParcel(source: Parcel) = Description(source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<Description>(size)
    }

    companion object {
        @JvmField
        val CREATOR = DescriptionCreator()
    }
}
