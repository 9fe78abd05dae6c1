/*
 * Carries whether the user is a charity member, so Android can pass it between components through
 * a Parcel.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * class for keeping user charity status
 */

data class CharityInfo(val isCharityMember: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean travels as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt(if (isCharityMember) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CharityInfo> {
        override fun createFromParcel(parcel: Parcel): CharityInfo {
            return CharityInfo(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CharityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
