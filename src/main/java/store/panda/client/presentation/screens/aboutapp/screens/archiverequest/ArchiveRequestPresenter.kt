/*
 * Drives the archive request sheet. It shows the request message text. When the slider is
 * completed, it refreshes the user through UserProfileRepository while the view shows progress.
 */
package store.panda.client.presentation.screens.aboutapp.screens.archiverequest

import rx.functions.Action1

import store.panda.client.data.model.PersonalDataRequestMessage
import store.panda.client.data.model.UserProfile
import store.panda.client.repository.UserProfileRepository
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.ApiErrorParser

class ArchiveRequestPresenter(private val userProvider: UserProfileRepository) : BasePresenter<ArchiveRequestView>() {

    fun loadRequestMessage(personalDataRequestMessage: PersonalDataRequestMessage) {
        view.showRequestMessage(personalDataRequestMessage.text)
    }

    fun onCloseClicked() {
        view.requestDismiss()
    }

    fun onSlideUnlocked() {
        view.showLoading()
        // Both outcomes hide loading first, which makes the sheet cancelable again. Success
        // vibrates, triggers the host reload and closes the sheet. Failure resets the slider and
        // shows the error message parsed from the throwable.
        subscribe(userProvider.refreshUser(),
                Action1<UserProfile> {
                    view.hideLoading()
                    view.vibrate()
                    view.reload()
                    view.requestDismiss()
                },
                Action1<Throwable> {
                    view.hideLoading()
                    view.resetSlider()
                    view.showError(ApiErrorParser.parseError(it).error)
                })
    }
}
