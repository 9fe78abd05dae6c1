/*
 * Builds a Context whose configuration uses the app's current language, and leaves the wrapped
 * context's configuration unchanged.
 */
package store.panda.client.presentation.util

import android.content.Context
import android.content.res.Configuration
import store.panda.client.repository.LanguageManager
import java.util.Locale

class LocaleContextWrapper(private val context: Context, private val languageProvider: LanguageManager) {

    fun createLocalizedContext(): Context {
        var newContext = context
        val resources = newContext.resources
        val configuration = resources.getConfiguration()
        val overrideConfiguration = Configuration(configuration)
        // The Locale is built from the language code alone, with no country.
        val newLocale = Locale(languageProvider.getCurrentLanguage().code)
        // This also replaces the process-wide default locale.
        Locale.setDefault(newLocale)
        overrideConfiguration.setLocale(newLocale)
        newContext = newContext.createConfigurationContext(overrideConfiguration)
        return newContext
    }

}
