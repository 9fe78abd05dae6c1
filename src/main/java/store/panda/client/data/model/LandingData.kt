/*
 * Parcelable feed item that wraps an id, an image string and a Landing. The Landing's parcel form
 * is nested inline after the two strings.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class LandingData(
    val id: String,
    val image: String,
    val landing: Landing
) : FeedItem, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(image)
        // Landing writes into the same parcel, so its data must follow id and image exactly where
        // createFromParcel expects it.
        landing.writeToParcel(dest, 0)
    }

    class LandingDataCreator : Parcelable.Creator<LandingData> {
        override fun createFromParcel(source: Parcel) = LandingData(source.readString(), source.readString(),
                Landing.CREATOR.createFromParcel(source))

        override fun newArray(size: Int) = arrayOfNulls<LandingData>(size)
    }

    companion object {
        @JvmField
        val CREATOR = LandingDataCreator()
    }
}
