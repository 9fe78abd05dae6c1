/*
 * Carries a list of currency code/title pairs and the selected currency code as a Parcelable. It
 * writes the count, then each pair, then the selected code. CREATOR reads them back in the same
 * order, so the two sides must change together.
 */
package store.panda.client.presentation.screens.profile.settings

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.data.model.CodeTitlePair

class CurrencyUserSettings(val currencies: List<CodeTitlePair>, var selectedCode: String) : UserSettings(currencies, selectedCode), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size is written first because the reader loops that many times before reading the
        // selected code.
        parcel.writeInt(currencies.size)
        currencies.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(selectedCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CurrencyUserSettings> {
        override fun createFromParcel(parcel: Parcel): CurrencyUserSettings {
            val size = parcel.readInt()
            val currencies = mutableListOf<CodeTitlePair?>()

            for (i in 0 until size) {
                // Each entry is read with this class's class loader so the parcel can resolve the
                // CodeTitlePair type.
                currencies.add(parcel.readParcelable<CodeTitlePair>(CurrencyUserSettings::class.java.classLoader))
            }

            val selectedCode = parcel.readString()
            return CurrencyUserSettings(currencies as List<CodeTitlePair>, selectedCode)
        }

        override fun newArray(size: Int): Array<CurrencyUserSettings?> {
            return arrayOfNulls(size)
        }
    }
}
