/*
 * Drives the charity bottom sheet. It shows the passed text, then loads the help page with id
 * "charity" from InfoPageRepository and turns success or failure into DobroInfoView states.
 */
package store.panda.client.presentation.screens.dobro

import rx.functions.Action1

import store.panda.client.data.model.HelpPage
import store.panda.client.repository.InfoPageRepository
import store.panda.client.presentation.base.BasePresenter

class DobroInfoPresenter(private val supportProvider: InfoPageRepository) : BasePresenter<DobroInfoView>() {

    fun loadDobroInfo(dobroInfo: String) {
        view.showDobroInfo(dobroInfo)
        loadHelpPage()
    }

    fun onCloseClicked() {
        view?.close()
    }

    fun loadHelpPage() {
        // The pending state is shown before subscribing. On a retry after an error, this swaps the
        // retry view for the progress bar.
        view.showPendingState()
        subscribe(supportProvider.getInfoPageByPageId("charity"),
                Action1 { helpPage: HelpPage ->
                    view.showHelpPage(helpPage)
                },
                Action1 { e: Throwable ->
                    view.showErrorState()
                })
    }
}
