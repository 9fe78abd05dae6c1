/*
 * A selectable language, made of a code and a display title, that serves as settings data and can
 * be passed through a Parcel.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import store.panda.client.presentation.screens.profile.settings.SettingsData

/**
 * Lint's missing-CREATOR check is suppressed. The companion still exposes CREATOR as a static JVM
 * field.
 */
@SuppressLint("ParcelCreator")
data class Language(
    val code: String,
    val title: String
) : SettingsData, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(title)
    }

    class LanguageCreator : Parcelable.Creator<Language> {
        override fun createFromParcel(source: Parcel) = Language(source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<Language>(size)
    }

    companion object {
        @JvmField
        val CREATOR = LanguageCreator()
    }
}
