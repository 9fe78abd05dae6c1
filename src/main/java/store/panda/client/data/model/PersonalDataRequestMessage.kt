/*
 * Wraps one text string as a Parcelable. writeToParcel writes the text, and
 * PersonalDataRequestMessageCreator reads it back, exposed through the @JvmField CREATOR field.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalDataRequestMessage(val text: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = PersonalDataRequestMessageCreator()
    }

    class PersonalDataRequestMessageCreator : Parcelable.Creator<PersonalDataRequestMessage> {

        override fun createFromParcel(parcel: Parcel) = PersonalDataRequestMessage(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<PersonalDataRequestMessage?>(size)

    }
}
