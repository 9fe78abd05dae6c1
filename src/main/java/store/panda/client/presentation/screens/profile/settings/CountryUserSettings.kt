/*
 * Carries a list of countries and the selected country code as a Parcelable, so it can be passed
 * between Android components. writeToParcel writes the count, then each country, then the selected
 * code. CREATOR reads them back in that same order, so changing the order on one side breaks the
 * other.
 */
package store.panda.client.presentation.screens.profile.settings

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.data.model.Country

class CountryUserSettings(val countries: List<Country>, var selectedCode: String) : UserSettings(countries, selectedCode), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many entries to read before it
        // reaches the selected code.
        parcel.writeInt(countries.size)
        countries.forEach {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeString(selectedCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CountryUserSettings> {
        override fun createFromParcel(parcel: Parcel): CountryUserSettings {
            val size = parcel.readInt()
            val currencies = mutableListOf<Country?>()

            for (i in 0 until size) {
                // readParcelable gets this class's class loader so it can find the Country type
                // named in the parcel.
                currencies.add(parcel.readParcelable<Country>(CountryUserSettings::class.java.classLoader))
            }

            val selectedCode = parcel.readString()
            return CountryUserSettings(currencies as List<Country>, selectedCode)
        }

        override fun newArray(size: Int): Array<CountryUserSettings?> {
            return arrayOfNulls(size)
        }
    }
}
