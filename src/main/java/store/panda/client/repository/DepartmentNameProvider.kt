/*
 * Picks localized support-chat labels: the account name is fixed, while location and department
 * names use one string resource when the current language equals the default language and an
 * English-suffixed resource otherwise.
 */
package store.panda.client.repository

import ru.pandao.client.R
import store.panda.client.local.DeviceInfo
import store.panda.client.data.model.HelpSection
import store.panda.client.data.model.Language

class DepartmentNameProvider(
        private val languageProvider: LanguageManager,
        private val resourceManager: DeviceInfo
) {

    fun getAccountName(): String {
        return resourceManager.getResourceString(R.string.webim_account)
    }

    fun getLocationName(): String {
        // Any language other than the default, not only English, gets the _en string.
        return when (languageProvider.getCurrentLanguage()) {
            LanguageManager.getDefaultLanguage() -> resourceManager.getResourceString(R.string.webim_location)
            else -> resourceManager.getResourceString(R.string.webim_location_en)
        }
    }

    fun getDepartmentName(supportDepartment: HelpSection): String {
        // The language is read once per call, so both branches below see the same value.
        val language = languageProvider.getCurrentLanguage()
        // Used as an expression without an else, so the when must cover every HelpSection value; a
        // new value needs a branch here.
        return when (supportDepartment) {
            HelpSection.FAQ -> getFaqName(language)
            HelpSection.DISCUSSIONS -> getDisputesName(language)
        }
    }

    private fun getFaqName(language: Language): String {
        // Compared by equality against the default language, as in getLocationName.
        return when (language) {
            LanguageManager.getDefaultLanguage() ->
                resourceManager.getResourceString(R.string.webim_department_faq)
            else ->
                resourceManager.getResourceString(R.string.webim_department_faq_en)
        }
    }

    private fun getDisputesName(language: Language): String {
        return when (language) {
            LanguageManager.getDefaultLanguage() ->
                resourceManager.getResourceString(R.string.webim_department_disputes)
            else ->
                resourceManager.getResourceString(R.string.webim_department_disputes_en)
        }
    }

}
