/*
 * Holds a charity organization's data with its donation options, and converts it to and from an
 * Android Parcel. writeToParcel writes four strings, then the donation count, then each donation
 * inline. The CREATOR reads the same values back in the same order, so both sides must change
 * together.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class CharityOrganization(
        val id: String,
        val icon: String?,
        val info: String?,
        val selectedDonationId: String,
        val availableDonations: List<Donation>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(icon)
        parcel.writeString(info)
        parcel.writeString(selectedDonationId)
        // The count is written first so the reader knows how many donations follow; an empty list
        // writes 0, and the reader then builds an empty list.
        parcel.writeInt(availableDonations.size)
        for (donation in availableDonations) {
            donation.writeToParcel(parcel, 0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android runtime looks up by
         * reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CharityOrganization> = object : Parcelable.Creator<CharityOrganization> {
            override fun createFromParcel(parcel: Parcel): CharityOrganization {
                val id = parcel.readString()
                val icon = parcel.readString()
                val info = parcel.readString()
                val selectedDonationId = parcel.readString()
                val donationsSize = parcel.readInt()
                val availableDonations = mutableListOf<Donation>()
                repeat(donationsSize) {
                    // Each donation is read in place from the shared parcel, so the read position
                    // moves past it before the next one is read.
                    val donation: Donation = Donation.CREATOR.createFromParcel(parcel)
                    availableDonations.add(donation)
                }
                return CharityOrganization(
                        id,
                        icon,
                        info,
                        selectedDonationId,
                        availableDonations
                )
            }

            override fun newArray(size: Int): Array<CharityOrganization?> {
                return arrayOfNulls(size)
            }
        }
    }
}
