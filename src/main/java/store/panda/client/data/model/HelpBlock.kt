/*
 * A Parcelable data block holding a type string, optional content and preview strings, and an
 * optional preview size. The companion holds text, image and video type constants and the CREATOR
 * that reads the fields back in write order.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class HelpBlock(val type: String,
                     val content: String?,
                     val preview: String?,
                     val previewWidth: Int?,
                     val previewHeight: Int?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(content)
        dest.writeString(preview)
        // A nullable Int is written as a flag followed by the value: a width of 320 and a null
        // height give 1, 320, 0.
        if (previewWidth != null) {
            dest.writeInt(1)
            dest.writeInt(previewWidth)
        } else {
            dest.writeInt(0)
        }
        if (previewHeight != null) {
            dest.writeInt(1)
            dest.writeInt(previewHeight)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"

        @JvmField
        val CREATOR: Parcelable.Creator<HelpBlock> = object : Parcelable.Creator<HelpBlock> {
            override fun createFromParcel(source: Parcel): HelpBlock {
                // Arguments run left to right, so each size flag is read just before its value,
                // and the width pair is read before the height pair.
                return HelpBlock(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) source.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<HelpBlock?> {
                return arrayOfNulls(size)
            }
        }
    }
}
