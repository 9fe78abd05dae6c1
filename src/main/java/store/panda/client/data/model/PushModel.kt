/*
 * Push notification payload that round-trips through a Parcel. Null-safe getters expose the
 * redirect's id, link and screen and the aps message. Nested aps, redirect and preload objects are
 * each preceded by a 1/0 presence flag, strings and the achievements list are written directly,
 * and CREATOR reads them back in the same order.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PushModel(val aps: ApsMessage?,
                     val redirect: Redirect?,
                     val userID: String? = null,
                     val preload: PreloadData? = null,
                     val achievements: MutableList<String>? = null,
                     val type: String? = null,
                     val segment: String? = null,
                     val segmentCustom: String? = null,
                     val image: String? = null) : Parcelable {

    val id: String?
        get() = redirect?.id

    val link: String?
        get() = redirect?.link

    /**
     * Falls back to "main" when there is no redirect or its screen is null, so callers always get
     * a screen name.
     */
    val screen: String
        get() = redirect?.screen ?: "main"

    val message: String?
        get() = aps?.message

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (aps != null) {
            dest.writeInt(1)
            aps.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (redirect != null) {
            dest.writeInt(1)
            redirect.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(userID)
        if (preload != null) {
            dest.writeInt(1)
            preload.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // writeStringList pairs with createStringArrayList on the reading side, which also brings
        // a null list back as null.
        dest.writeStringList(achievements)
        dest.writeString(type)
        dest.writeString(segment)
        dest.writeString(segmentCustom)
        dest.writeString(image)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PushModel> = object : Parcelable.Creator<PushModel> {
            override fun createFromParcel(source: Parcel): PushModel {
                // Reads run in argument order, matching writeToParcel: each nested object's flag
                // is checked before its CREATOR reads any bytes.
                return PushModel(
                        if (source.readInt() != 0) ApsMessage.CREATOR.createFromParcel(source) else null,
                        if (source.readInt() != 0) Redirect.CREATOR.createFromParcel(source) else null,
                        source.readString(),
                        if (source.readInt() != 0) PreloadData.CREATOR.createFromParcel(source) else null,
                        source.createStringArrayList(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<PushModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
