/*
 * Wraps one text string as an AppInfoExtra that can cross a Parcel. The text is its only state, so
 * writing and reading need no ordering beyond that one string.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.presentation.screens.aboutapp.AppInfoExtra

data class DestroyUserMessage(val text: String): AppInfoExtra, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DestroyUserMessage> = object : Parcelable.Creator<DestroyUserMessage> {
            // The non-null assertion holds for parcels written by writeToParcel, because text is
            // non-null when it is written.
            override fun createFromParcel(source: Parcel) =
                DestroyUserMessage(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<DestroyUserMessage>(size)
        }
    }
}
