/*
 * Makes a latitude/longitude pair of floats Parcelable, writing both values and rebuilding the
 * pair through a Creator exposed as the static CREATOR field.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Coordinates(val lat: Float, val lon: Float) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeFloat(lat)
        writeFloat(lon)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> = CoordinatesCreator()
    }

    class CoordinatesCreator : Parcelable.Creator<Coordinates> {
        /**
         * Arguments are evaluated left to right, so lat is read first, matching the order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(source: Parcel): Coordinates = Coordinates(source.readFloat(), source.readFloat())

        override fun newArray(size: Int): Array<out Coordinates?> = arrayOfNulls(size)
    }
}
