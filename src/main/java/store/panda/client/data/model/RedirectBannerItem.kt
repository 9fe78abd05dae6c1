/*
 * A banner carrying a redirect link, passed around as a Parcelable. It is built either from its
 * five fields or from a RedirectBanner plus markers. writeToParcel and RedirectBannerCreator share
 * one field order: title, image, background, markers as a Serializable, then link.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.analytics.params.EventMarkers

class RedirectBannerItem(override val title: String?, override val image: String, override val background: String?, override val bannerMarkers: EventMarkers, val redirectLink: String) : BannerInfo(title, image, background, bannerMarkers), Parcelable {

    /**
     * Copies title, image, background and redirectLink from the banner; markers come from the
     * caller.
     */
    constructor(redirectBanner: RedirectBanner, markers: EventMarkers) : this(redirectBanner.title, redirectBanner.image, redirectBanner.background, markers, redirectBanner.redirectLink)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RedirectBannerItem> = RedirectBannerCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(image)
        writeString(background)
        writeSerializable(bannerMarkers)
        writeString(redirectLink)
    }

    class RedirectBannerCreator : Parcelable.Creator<RedirectBannerItem> {

        /**
         * The cast assumes that writeToParcel stored an EventMarkers in the fourth slot.
         */
        override fun createFromParcel(parcel: Parcel) = RedirectBannerItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readSerializable() as EventMarkers, parcel.readString())

        override fun newArray(size: Int): Array<RedirectBannerItem?> = arrayOfNulls(size)
    }
}
