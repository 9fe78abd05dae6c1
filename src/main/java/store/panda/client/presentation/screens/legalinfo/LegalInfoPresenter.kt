/*
 * Handles the legal screen's actions. Agreeing records acceptance in the repository, logs an
 * analytics event and then closes the view. Each link fetches its document from the repository and
 * opens it in the view.
 */
package store.panda.client.presentation.screens.legalinfo

import store.panda.client.analytics.Analytics
import store.panda.client.repository.LegalLinksRepository
import store.panda.client.presentation.base.BasePresenter

class LegalInfoPresenter(private val legalDocumentsProvider: LegalLinksRepository)
    : BasePresenter<LegalInfoView>() {

    fun onAgreeClicked() {
        legalDocumentsProvider.acceptLicense()

        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_AGREE_WITH_TERMS)

        view.requestDismiss()
    }

    fun openFirstDocument() {
        view.openLegalDocument(legalDocumentsProvider.getLicenseAgreement())
    }

    fun openSecondDocument() {
        view.openLegalDocument(legalDocumentsProvider.getPrivacyPolicy())
    }
}
