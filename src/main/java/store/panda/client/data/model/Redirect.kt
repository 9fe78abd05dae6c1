/*
 * Describes a navigation target made of an optional screen, id, push data and link, and parcels it
 * by hand. Strings need no marker because writeString accepts null. The nullable PushData is
 * preceded by an int flag, so the reader knows whether to call PushData.CREATOR.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Redirect(val screen: String?,
                    val id: String? = null,
                    val data: PushData? = null,
                    val link: String? = null) : Parcelable {

    class RedirectCreator : Parcelable.Creator<Redirect> {

        override fun createFromParcel(source: Parcel): Redirect = Redirect(
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) PushData.CREATOR.createFromParcel(source) else null,
                source.readString()
        )

        override fun newArray(size: Int): Array<Redirect?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screen)
        dest.writeString(id)
        // When data is present, let writes 1 and then its fields. Because let returns the non-null
        // Unit, the elvis branch does not run. When data is null, only 0 is written; for example,
        // data=null yields screen, id, 0, link.
        data?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeString(link)
    }

    companion object {

        @JvmField
        val CREATOR = RedirectCreator()
    }
}
