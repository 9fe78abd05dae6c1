/*
 * Callbacks the presenter uses to open a legal document or close the screen.
 */
package store.panda.client.presentation.screens.legalinfo

import store.panda.client.data.model.LegalDocument
import store.panda.client.presentation.base.MvpView

interface LegalInfoView : MvpView {

    fun openLegalDocument(legalDocument: LegalDocument)

    fun requestDismiss()
}
