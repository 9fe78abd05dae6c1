/*
 * Pairs a banner's display fields with event markers, a promo id and insertion metadata, and
 * parcels them. The secondary constructor copies title, image, background and promoId from a
 * PromoBanner and takes markers and metadata separately. writeToParcel writes the fields in
 * declaration order, with markers as a Serializable and metadata by delegation, and
 * PromoBannerCreator reads them back in the same order through the primary constructor.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.analytics.params.EventMarkers

class PromoBannerItem(
  override val title: String?,
  override val image: String,
  override val background: String?,
  override val bannerMarkers: EventMarkers,
  var promoId: String,
  val insertionMetaData: InsertionMetaData
) : BannerInfo(title, image, background, bannerMarkers), Parcelable {

  constructor(
    bannerModel: PromoBanner,
    insertionMetaData: InsertionMetaData,
    markers: EventMarkers
  ) : this(
    bannerModel.title,
    bannerModel.image,
    bannerModel.background,
    markers,
    bannerModel.promoId,
    insertionMetaData
  )

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PromoBannerItem> = PromoBannerCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(title)
    writeString(image)
    writeString(background)
    writeSerializable(bannerMarkers)
    writeString(promoId)
    insertionMetaData.writeToParcel(this, 0)
  }

  class PromoBannerCreator : Parcelable.Creator<PromoBannerItem> {
    override fun createFromParcel(source: Parcel): PromoBannerItem = PromoBannerItem(
      source.run {
        readString()
      },
      source.run {
        readString()
      },
      source.run {
        readString()
      },
      source.run {
        // The cast throws if the stored object is not an EventMarkers, including when it is null.
        val bannerMarkers = readSerializable() as EventMarkers
        bannerMarkers
      },
      source.run {
        val promoId = readString()
        promoId
      },
      source.run {
        // Metadata is read last, from the position the earlier reads left off.
        val insertionMetaData = InsertionMetaData.CREATOR.createFromParcel(source)
        insertionMetaData
      }

    )

    override fun newArray(size: Int): Array<out PromoBannerItem?> = arrayOfNulls(size)

  }
}
