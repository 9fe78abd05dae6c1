/*
 * Carries a landing screen's colours, background image, target type, target parameters and button
 * across an Android Parcel. The four strings are written first, then the nested objects are
 * written by their own parcel code.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class Landing(
        val backgroundColor: String,
        val backgroundImage: String,
        val elementsColor: String,
        val targetType: String,
        val targetParameters: TargetParameters,
        val button: LandingButton
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(backgroundColor)
            writeString(backgroundImage)
            writeString(elementsColor)
            writeString(targetType)

            // Nested objects are written inline into the same parcel, so the creator must read
            // them back through their CREATOR objects in this same order.
            targetParameters.writeToParcel(this, 0)
            button.writeToParcel(this, 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = LandingCreator()
    }

    class LandingCreator : Parcelable.Creator<Landing> {
        override fun createFromParcel(source: Parcel): Landing =
                Landing(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        TargetParameters.CREATOR.createFromParcel(source),
                        LandingButton.CREATOR.createFromParcel(source)
                )

        override fun newArray(size: Int): Array<Landing?> = arrayOfNulls(size)
    }
}
