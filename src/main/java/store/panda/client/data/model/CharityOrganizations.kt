/*
 * Parcels a list of charity organizations as a count followed by each entry, then rebuilds the
 * list in the same order from that count.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class CharityOrganizations(val organizations: List<CharityOrganization>) : Parcelable {
    override fun describeContents() = 0

    override fun toString() = "Charity(organizations=$organizations)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(organizations.size)
        // Each element writes itself with flags 0, so the reader must decode the entries with
        // CharityOrganization.CREATOR in the same order.
        organizations.forEach { it.writeToParcel(parcel, 0) }
    }

    class CharityOrganizationsCreator : Parcelable.Creator<CharityOrganizations> {
        override fun createFromParcel(parcel: Parcel): CharityOrganizations {
            return CharityOrganizations(
                    ArrayList<CharityOrganization>().apply {
                        // IntRange(1, size) is empty when size is 0, so an empty list round-trips
                        // as empty; a count of 3 reads three entries.
                        parcel.readInt().also { size ->
                            IntRange(1, size).forEach { add(CharityOrganization.CREATOR.createFromParcel(parcel)) }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<CharityOrganizations?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = CharityOrganizationsCreator()
    }
}
