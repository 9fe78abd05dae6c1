/*
 * Decides what the review sheet does on its clicks and sends the store-review bonus request. The
 * main button checks AuthInteractor login state to choose between opening the store page and
 * asking for authorization. loadSocialBonus calls AccountRepository.sendNetworkInfo on the io
 * scheduler and reports on the main thread.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview

import rx.Subscriber
import rx.Subscription
import store.panda.client.data.remote.misc.ErrorResponse
import store.panda.client.repository.AccountRepository
import store.panda.client.repository.AuthInteractor
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.ApiErrorParser
import store.panda.client.presentation.util.SubscriptionUtils

class AppReviewActionPresenter(private val authProvider: AuthInteractor,
                               private val bonusProvider: AccountRepository
) : BasePresenter<AppReviewActionView>() {

    /**
     * Holds the latest bonus request. Each call to loadSocialBonus replaces it, and onDetach
     * cancels it.
     */
    private var subscription: Subscription? = null

    fun loadSocialBonus(socialType: String) {
        view.showProgressDialog()
        // Cancels any earlier request, so only the newest response reaches the view.
        SubscriptionUtils.unsubscribeIfActive(subscription)
        subscription = bonusProvider.sendNetworkInfo(socialType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ErrorResponse>() {
                    override fun onCompleted() {}

                    // Both outcomes hide the progress first: a response shows its message in a
                    // dialog, and an error is parsed into snackbar text.
                    override fun onNext(bonusSystemResponse: ErrorResponse) {
                        view.hideProgressDialog()
                        view.showMessage(bonusSystemResponse.message)
                    }

                    override fun onError(e: Throwable) {
                        view.hideProgressDialog()
                        view.showError(ApiErrorParser.parseError(e).error)
                    }
                })
    }

    override fun onDetach() {
        SubscriptionUtils.unsubscribeIfActive(subscription)
    }

    fun dismissView() {
        view.requestDismiss()
    }

    fun onMainButtonClicked() {
        if (authProvider.isLoggedIn()) {
            view.openMarketPage()
        } else {
            view.showAuthNeededDialog()
        }
    }

    fun openAuthorizationScreen() {
        view.showAuthorizationScreen()
    }
}
