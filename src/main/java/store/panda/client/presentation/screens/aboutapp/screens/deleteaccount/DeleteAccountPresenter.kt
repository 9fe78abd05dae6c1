/*
 * Drives the delete-account sheet: the close button dismisses it, the incoming message sets its
 * text, and a completed slide runs the sign-out request. While the request runs, the view shows
 * its loader. On success the view vibrates and restarts at the start screen; on failure it resets
 * the slider and shows the parsed error.
 */
package store.panda.client.presentation.screens.aboutapp.screens.deleteaccount

import store.panda.client.data.model.DestroyUserMessage
import store.panda.client.repository.AuthInteractor
import store.panda.client.repository.WebimChatProvider
import store.panda.client.verification.VerificationPresenter
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.ApiErrorParser

class DeleteAccountPresenter(private val authProvider: AuthInteractor,
                             private val chatProvider: WebimChatProvider,
                             private val phoneVerifier: VerificationPresenter) : BasePresenter<DeleteAccountView>() {

    fun onCloseClick() {
        view.requestDismiss()
    }


    fun deleteAccount() {
        view.showLoading()

        // The first lambda handles the result and the second gets the failure, whose text comes
        // from ApiErrorParser.
        subscribe(
                authProvider
                        .logout(chatProvider)
                        .doOnNext { phoneVerifier.softSignOut() },
                {
                    // Both branches hide the loader first, which also makes the sheet cancelable
                    // again.
                    view.hideLoading()
                    view.vibrate()
                    view.openStartScreen()
                },
                {
                    view.hideLoading()
                    view.resetSlider()
                    view.showError(ApiErrorParser.parseError(it).error)
                }
        )
    }


    fun showDestroyUserMessage(destroyUserMessage: DestroyUserMessage) {
        view.setDeleteAccountText(destroyUserMessage.text)
    }
}
