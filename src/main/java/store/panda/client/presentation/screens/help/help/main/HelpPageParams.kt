/*
 * Parcelable bundle of a help page id, title and query, passed through Intent extras and fragment
 * arguments to open one page directly.
 */
package store.panda.client.presentation.screens.help.help.main

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The lint check is silenced because the creator is hand-written as the companion named CREATOR.
 */
@SuppressLint("ParcelCreator")
data class HelpPageParams(val id: Int, val title: String?, val query: String?) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order (id, title, query) must match the read order in createFromParcel, or fields
     * are swapped on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(title)
            writeString(query)
        }
    }

    override fun toString() = "HelpPagesParams(id=$id, title=$title, query=$query)"

    companion object CREATOR : Parcelable.Creator<HelpPageParams> {
        override fun createFromParcel(parcel: Parcel) = HelpPageParams(
                id = parcel.readInt(),
                title = parcel.readString(),
                query = parcel.readString()
        )

        override fun newArray(size: Int): Array<HelpPageParams?> = arrayOfNulls(size)
    }
}
