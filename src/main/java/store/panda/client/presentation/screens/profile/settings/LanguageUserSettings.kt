/*
 * Carries the available languages and the current language code as a Parcelable. Unlike the
 * country and currency variants, each Language writes itself straight into the parcel and is read
 * back through Language.CREATOR. No class name is stored, so the writer and reader must stay
 * symmetric.
 */
package store.panda.client.presentation.screens.profile.settings

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.data.model.Language

class LanguageUserSettings(val languages: List<Language>, var selectedCode: String) : UserSettings(languages, selectedCode), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(languages.size)
        languages.forEach {
            // Flags are passed as 0 here, not the caller's flags, and the element type is fixed
            // rather than recorded.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(selectedCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LanguageUserSettings> {
        override fun createFromParcel(parcel: Parcel): LanguageUserSettings {
            val size = parcel.readInt()
            val languages = mutableListOf<Language>()

            for (i in 0 until size) {
                languages.add(Language.CREATOR.createFromParcel(parcel))
            }

            val currentLanguage = parcel.readString()
            return LanguageUserSettings(languages, currentLanguage)
        }

        override fun newArray(size: Int): Array<LanguageUserSettings?> {
            return arrayOfNulls(size)
        }
    }
}
