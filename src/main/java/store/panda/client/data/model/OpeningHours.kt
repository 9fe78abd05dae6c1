/*
 * Carries one weekday's name, number and work time, and implements Parcelable by hand.
 * writeToParcel writes name, number, then time, and OpeningHoursCreator reads them back in that
 * same order, so both must change together.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
/**
 * @property weekdayName - name of day of week
 * @property weekdayNumber - number of day of week
 */
data class OpeningHours(val weekdayName: String, val weekdayNumber: Int, val workTime: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(weekdayName)
        writeInt(weekdayNumber)
        writeString(workTime)
    }

    class OpeningHoursCreator : Parcelable.Creator<OpeningHours> {

        override fun createFromParcel(parcel: Parcel): OpeningHours? = OpeningHours(parcel.readString(), parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<OpeningHours?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OpeningHours> = OpeningHoursCreator()
    }
}
