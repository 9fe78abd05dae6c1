package store.panda.client.data.remote.misc

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.data.model.Country

/**
 * The countries the shop serves, the code of the one chosen for the user, and whether the app
 * asks the user to choose on start-up.
 */
class CountriesData(val countries: List<Country>, val country: String?, val showCountrySelectorOnStartup: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(countries)
        parcel.writeString(country)
        parcel.writeInt(if (showCountrySelectorOnStartup) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountriesData> {
            override fun createFromParcel(parcel: Parcel) = CountriesData(
                    parcel.createTypedArrayList(Country.CREATOR) ?: emptyList(), parcel.readString(), parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<CountriesData?>(size)
        }
    }
}
