/*
 * A name and value pair that can travel through an Android Parcel. The name may be null; the value
 * may not.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class LegalField(val name: String?, val value: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    class LegalFieldCreator : Parcelable.Creator<LegalField> {

        override fun createFromParcel(parcel: Parcel): LegalField {
            // Fields are read back in the order writeToParcel writes them, name then value. A null
            // value read from the parcel throws from the !! operator.
            return LegalField(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LegalField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LegalField> = LegalFieldCreator()
    }
}
