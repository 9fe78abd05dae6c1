/*
 * Wires the about-app screen. loadData merges three repository streams with the current counters
 * into one AppRawData, has AboutAppMapper turn it into an AppData, and passes that to the view, or
 * shows the error view on failure. The other methods translate user actions into view navigation.
 * The personal-data handler picks a screen from the request status.
 */
package store.panda.client.presentation.screens.aboutapp

import rx.Observable
import store.panda.client.data.model.DestroyUserMessage
import store.panda.client.data.model.PersonalDataBundle
import store.panda.client.data.model.RequestState
import store.panda.client.data.remote.misc.Document
import store.panda.client.mapper.AboutAppMapper
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.repository.CountersRepository
import store.panda.client.repository.UserDataRepository

/**
 * Presenter for the about-app screen. It keeps no loaded state, and every result is pushed
 * straight to view.
 */
class AboutAppPresenter(private val aboutAppProvider: UserDataRepository,
                        private val countersProvider: CountersRepository,
                        private val appRawDataToAppDataMapper: AboutAppMapper) : BasePresenter<AboutAppView>() {

    /**
     * combineLatest emits only after all three sources have emitted at least once, then again
     * whenever any one emits. Each emission reads getCounters() afresh inside the combiner. An
     * error from any source, or from the mapper, reaches the error callback.
     */
    fun loadData() {
        view.showLoadingView()
        subscribe(
                // Combines documents, the delete-account message and the personal data request into one AppRawData
                Observable.combineLatest(
                        aboutAppProvider.docs(),
                        aboutAppProvider.destroyUserMessage(),
                        aboutAppProvider.personalDataRequest()
                ) { docs, destroyUserMessage, personalDataDataBundle ->
                    AppRawData(docs.docs, destroyUserMessage, personalDataDataBundle, countersProvider.getCounters())
                }.map(appRawDataToAppDataMapper::map),
                { appData: AppData ->
                    view.showData(appData)
                },
                { _: Throwable -> view.showErrorView() })
    }

    /**
     * Forwards directly to the view without checking any state.
     */
    fun openNotificationsScreen2() {
        view.openNotificationsScreen()
    }

    /**
     * Goes through loadData again, so the loading view is shown and subscribe is called with a
     * fresh combined stream.
     */
    fun reload() {
        loadData()
    }

    fun onDocumentClicked(document: Document) {
        view.openDocument(document)
    }

    /**
     * The request status picks the target. With NOT_REQUESTED the request screen opens with the
     * full message. With PREPARING only the message text is shown in a dialog. With NOT_VIEWED and
     * VIEWED the archive-ready screen opens with the personal data.
     */
    fun onPersonalDataBundleReceived(personalDataBundle: PersonalDataBundle) {
        when (personalDataBundle.personalData.getStatus()) {
            RequestState.NOT_REQUESTED -> {
                view.openArchiveRequestScreen(personalDataBundle.personalDataRequestMessage)
            }
            RequestState.PREPARING -> {
                view.showPreparingPersonalDataDialog(personalDataBundle.personalDataRequestMessage.text)
            }
            RequestState.NOT_VIEWED, RequestState.VIEWED -> {
                view.openArchiveIsReadyScreen(personalDataBundle.personalData)
            }
        }
    }

    fun onDestroyUserMessageClicked(destroyUserMessage: DestroyUserMessage) {
        view.openDeleteAccountScreen(destroyUserMessage)
    }
}
