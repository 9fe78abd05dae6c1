/*
 * Parcels a feature's id, text, optional icon and nested FeatureDescription in one fixed order.
 * The description is written inline through its own writeToParcel and rebuilt with
 * FeatureDescription.CREATOR, so its layout has to stay in step with this class.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFeatureInfo(
        val id: String,
        val text: String,
        val icon: String?,
        val description: FeatureDescription
) : Parcelable {

    class ProductFeatureInfoCreator : Parcelable.Creator<ProductFeatureInfo> {

        override fun createFromParcel(source: Parcel) = ProductFeatureInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                FeatureDescription.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductFeatureInfo?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeString(icon)
        // The description's fields follow the three strings, so the creator calls
        // FeatureDescription.CREATOR only after it has read icon.
        description.writeToParcel(dest, 0)
    }

    companion object {

        @JvmField
        val CREATOR = ProductFeatureInfoCreator()
    }

}
