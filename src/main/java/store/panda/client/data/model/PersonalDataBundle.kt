/*
 * Bundles personal data with its request message as an about-app extra, and parcels the two by
 * writing each part into the same Parcel in turn.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.presentation.screens.aboutapp.AppInfoExtra

data class PersonalDataBundle(val personalData: PersonalData, val personalDataRequestMessage: PersonalDataRequestMessage) : AppInfoExtra, Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The order matters: the creator reads PersonalData first and the request message
            // second from the same parcel.
            personalData.writeToParcel(dest, 0)
            personalDataRequestMessage.writeToParcel(dest, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = PersonalDataBundleCreator()
    }

    class PersonalDataBundleCreator : Parcelable.Creator<PersonalDataBundle> {
        /**
         * Each part is rebuilt by its own CREATOR reading straight from the shared source.
         */
        override fun createFromParcel(source: Parcel): PersonalDataBundle =
                PersonalDataBundle(PersonalData.CREATOR.createFromParcel(source), PersonalDataRequestMessage.CREATOR.createFromParcel(source))

        override fun newArray(size: Int): Array<PersonalDataBundle?> = arrayOfNulls(size)
    }
}
