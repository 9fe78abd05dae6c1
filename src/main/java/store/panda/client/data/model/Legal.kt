/*
 * Parcels a list of LegalField entries together with trailing additional text. writeToParcel emits
 * the count, then each field's own encoding, then the string. CREATOR reads back in exactly that
 * order, so both sides must change together.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class Legal(
        val fields: List<LegalField>,
        val additionalInfo: String
): Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // size first, then each field without a null marker
                dest.writeInt(fields.size)
                for (legalField in fields) {
                        legalField.writeToParcel(dest, 0)
                }
                dest.writeString(additionalInfo)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Legal> = object : Parcelable.Creator<Legal> {
                        override fun createFromParcel(source: Parcel): Legal {
                                // The count sets how many LegalField reads follow. For example, a
                                // count of 2 reads two fields and then the string, and a count of
                                // 0 reads the string straight away.
                                var count = source.readInt()
                                val fields = ArrayList<LegalField>(count)
                                while (count != 0) {
                                        fields.add(LegalField.CREATOR.createFromParcel(source) as LegalField)
                                        count--
                                }
                                // additionalInfo is read last because it was written after every
                                // field.
                                return Legal(fields, source.readString()!!)
                        }

                        override fun newArray(size: Int) = arrayOfNulls<Legal>(size)
                }
        }
}
