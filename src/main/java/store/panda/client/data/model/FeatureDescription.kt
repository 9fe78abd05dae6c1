/*
 * Makes a title, text and image triple parcelable. writeToParcel writes the three strings in
 * order, and FeatureDescriptionCreator reads them back in the same order, so changing one side
 * alone shifts every field.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class FeatureDescription(
        val title: String,
        val text: String,
        val image: String) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(text)
            writeString(image)
        }
    }

    class FeatureDescriptionCreator : Parcelable.Creator<FeatureDescription> {
        override fun newArray(size: Int) = arrayOfNulls<FeatureDescription>(size)

        /**
         * Named arguments are still evaluated in the order written here, which is the order the
         * strings are read.
         */
        override fun createFromParcel(parcel: Parcel) = FeatureDescription(
                title = parcel.readString(),
                text = parcel.readString(),
                image = parcel.readString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureDescription> = FeatureDescriptionCreator()
    }
}
