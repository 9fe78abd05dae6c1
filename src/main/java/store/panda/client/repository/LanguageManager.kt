/*
 * Maps the stored or device locale to one of five supported languages and saves new choices.
 */
package store.panda.client.repository

import store.panda.client.data.model.Language
import store.panda.client.local.PreferencesStorage
import java.util.Locale

class LanguageManager(
    private val preferencesHelper: PreferencesStorage
) {

    companion object {
        private val RUSSIAN = Language("ru", "Русский")
        private val GERMAN = Language("de", "Deutsch")
        private val ENGLISH = Language("en", "English")
        private val FRENCH = Language("fr", "Français")
        private val SPANISH = Language("es", "Español")

        fun getDefaultLanguage() = RUSSIAN
    }

    fun getCurrentLanguage(): Language {
        // Reads preferences on each call: the stored locale, else the device language, is
        // lowercased and matched by code, so stored FR gives French and an unlisted code such as
        // it falls back to English, not to getDefaultLanguage.
        return getAvailableLanguages().firstOrNull {
            it.code == (preferencesHelper.provideLocale() ?: Locale.getDefault().language).lowercase(Locale.getDefault())
        } ?: ENGLISH
    }

    fun getAvailableLanguages(): List<Language> =
        listOf(RUSSIAN, ENGLISH, FRENCH, GERMAN, SPANISH)

    fun setLanguage(locale: String) {
        preferencesHelper.setUserLocale(locale)
    }

}
