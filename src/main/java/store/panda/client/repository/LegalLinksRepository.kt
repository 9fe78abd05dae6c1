/*
 * Builds the licence agreement and privacy policy entries from localized string resources, each
 * pairing a title with a URL, and records in preferences that the user accepted the legal
 * documents.
 */
package store.panda.client.repository

import ru.pandao.client.R
import store.panda.client.data.model.LegalDocument
import store.panda.client.local.DeviceInfo
import store.panda.client.local.PreferencesStorage

class LegalLinksRepository(
    private val resourceManager: DeviceInfo,
    private val preferencesHelper: PreferencesStorage
) {
    fun getLicenseAgreement() =
        LegalDocument(
            resourceManager.getString(R.string.license_agreement_title),
            resourceManager.getString(R.string.license_agreement_url)
        )

    fun getPrivacyPolicy(): LegalDocument =
        LegalDocument(
            resourceManager.getString(R.string.privacy_policy_title),
            resourceManager.getString(R.string.privacy_policy_url)
        )

    /**
     * Sets one flag for all legal documents, not one per document.
     */
    fun acceptLicense() {
        preferencesHelper.setLegalDocumentsConfirmed()
    }
}
