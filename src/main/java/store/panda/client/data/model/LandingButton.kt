/*
 * Holds a landing button's title, colours and optional background image as parcelable strings.
 * writeToParcel and ButtonCreator share a fixed four-string order.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class LandingButton(
    val title: String,
    val titleColor: String,
    val backgroundColor: String,
    val backgroundImage: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(titleColor)
        writeString(backgroundColor)
        // backgroundImage may be null. writeString accepts null, so this slot is still written and
        // the field order stays intact.
        writeString(backgroundImage)
    }

    // Printed under the model's name "Button"
    override fun toString() = "Button(title=$title, titleColor=$titleColor, backgroundColor=$backgroundColor" +
            ", backgroundImage=$backgroundImage)"

    class ButtonCreator : Parcelable.Creator<LandingButton> {
        /**
         * Reads four strings by position: title, titleColor, backgroundColor, then
         * backgroundImage, matching writeToParcel.
         */
        override fun createFromParcel(source: Parcel) = LandingButton(source.readString(), source.readString(),
                source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<LandingButton>(size)
    }

    companion object {
        @JvmField
        val CREATOR = ButtonCreator()
    }
}
