/*
 * Lists the callbacks the presenter drives: three screen states (loading, data, error) and the
 * navigation targets for documents, personal-data archive steps, account deletion and
 * notifications.
 */
package store.panda.client.presentation.screens.aboutapp

import store.panda.client.data.model.DestroyUserMessage
import store.panda.client.data.model.PersonalData
import store.panda.client.data.model.PersonalDataRequestMessage
import store.panda.client.data.remote.misc.Document
import store.panda.client.presentation.base.MvpView

interface AboutAppView : MvpView {

    fun showData(appData: AppData)

    fun openDocument(document: Document)

    fun showErrorView()

    fun showLoadingView()

    fun openArchiveRequestScreen(personalDataRequestMessage: PersonalDataRequestMessage)

    fun openArchiveIsReadyScreen(personalData: PersonalData)

    /**
     * Receives only the message text, not the whole request message object.
     */
    fun showPreparingPersonalDataDialog(text: String)

    fun openDeleteAccountScreen(destroyUserMessage: DestroyUserMessage)

    fun openNotificationsScreen()
}
