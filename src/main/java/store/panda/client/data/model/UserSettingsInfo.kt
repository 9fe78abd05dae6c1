/*
 * Bundles the user's selectable countries and currencies with the chosen currency, country, locale
 * and notification settings, and serializes them to a Parcel. Each list is written as its size
 * followed by its elements, then the three strings, then the notifications' own fields.
 * createFromParcel reads in exactly that order, so a change on one side must be mirrored on the
 * other.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserSettingsInfo(val countries: List<Country>,
                            val currencies: List<CodeTitlePair>,
                            val currency: String,
                            val country: String,
                            val locale: String,
                            val notifications: Notifications) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many entries to pull before the next
        // section; an empty list writes only 0.
        parcel.writeInt(countries.size)
        countries.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(currencies.size)
        currencies.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(currency)
        parcel.writeString(country)
        parcel.writeString(locale)
        notifications.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSettingsInfo> {
        override fun createFromParcel(parcel: Parcel): UserSettingsInfo {
            // Reads the count back and presizes the list; a count of 2 reads two country entries
            // before the currency count.
            val countriesSize = parcel.readInt()
            val countries = ArrayList<Country>(countriesSize)
            (0 until countriesSize).mapTo(countries) {
                parcel.readParcelable(UserSettingsInfo::class.java.classLoader)
            }
            val currenciesSize = parcel.readInt()
            val currencies = ArrayList<CodeTitlePair>(currenciesSize)
            (0 until currenciesSize).mapTo(currencies) {
                parcel.readParcelable(UserSettingsInfo::class.java.classLoader)
            }
            // The three readString calls run in argument order, matching how currency, country and
            // locale were written.
            return UserSettingsInfo(countries,
                    currencies,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Notifications.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserSettingsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
