/*
 * Carries a banner's title, image, background, event markers and landing across Android parcels,
 * and can also be built from a LandingData plus markers. writeToParcel and BannerItemCreator must
 * agree on field order: three strings, the serialized markers, then the landing written inline.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.analytics.params.EventMarkers

class BannerItem(override val title: String?,
                 override val image: String,
                 override val background: String?,
                 override val bannerMarkers: EventMarkers,
                 val landing: Landing) : BannerInfo(title, image, background, bannerMarkers), Parcelable {
    /**
     * Title and background are set to null here, so only the image and landing come from
     * landingData.
     */
    constructor(landingData: LandingData, markers: EventMarkers) :
            this(null, landingData.image, null, markers, landingData.landing)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(image)
            writeString(background)
            writeSerializable(bannerMarkers)
            // Landing is written inline rather than as a tagged parcelable, so createFromParcel
            // must read it last, through Landing.CREATOR.
            landing.writeToParcel(this, 0)
        }
    }

    class BannerItemCreator : Parcelable.Creator<BannerItem> {
        override fun newArray(size: Int) = arrayOfNulls<BannerItem>(size)

        override fun createFromParcel(parcel: Parcel) = BannerItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as EventMarkers,
                Landing.CREATOR.createFromParcel(parcel))
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BannerItem> = BannerItemCreator()
    }
}
