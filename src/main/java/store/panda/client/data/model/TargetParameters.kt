/*
 * Parcels seven optional string identifiers and category details. writeToParcel emits them in
 * declaration order, and CREATOR passes seven reads to the constructor by position. Every field
 * shares the type String?, so the compiler cannot catch a mismatch between the two sides.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("SpellCheckingInspection")
data class TargetParameters(val productId: String?,
                            val variantId: String?,
                            val promoId: String?,
                            val shopId: String?,
                            val categoryId: String?,
                            val categoryTitle: String?,
                            val categoryIcon: String?) : Parcelable {
    override fun describeContents() = 0

    /**
     * Nulls are written as-is, and each slot keeps its position even when it is empty.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(variantId)
        dest.writeString(promoId)
        dest.writeString(shopId)
        dest.writeString(categoryId)
        dest.writeString(categoryTitle)
        dest.writeString(categoryIcon)
    }

    companion object {
        @Suppress("SpellCheckingInspection")
        @JvmField
        val CREATOR: Parcelable.Creator<TargetParameters> = object : Parcelable.Creator<TargetParameters> {
            // The seven reads feed the constructor arguments left to right. For example, the third
            // string read becomes promoId. Adding a field means adding a write and a read at the
            // same position.
            override fun createFromParcel(source: Parcel) =
                TargetParameters(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<TargetParameters>(size)
        }
    }
}
