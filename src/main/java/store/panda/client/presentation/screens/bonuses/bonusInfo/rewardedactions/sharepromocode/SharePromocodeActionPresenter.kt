/*
 * Decides what the share-promocode sheet does on each click. For signed-in users the main button
 * fetches the points balance and hands it to the view for the share message. For signed-out users
 * it shows the sign-in dialog, whose confirmation opens the authorization screen. Close and copy
 * forward straight to the view.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode

import store.panda.client.repository.PointsRepository
import store.panda.client.presentation.base.BasePresenter
import timber.log.Timber

class SharePromocodeActionPresenter(private val infoPointsProvider: PointsRepository)
    : BasePresenter<SharePromocodeActionView>() {

    override fun onDetach() {}

    fun onMainButtonClicked(authenticated: Boolean) {
        when (authenticated) {
            // The balance from pointsBalance goes to sentPersonalPromoCode as the points text;
            // errors are logged through Timber, and completion does nothing.
            true -> subscribe(infoPointsProvider.pointsBalance,
                    view::sentPersonalPromoCode,
                    Timber::e,
                    { })
            else -> view.showAuthNeededDialog()
        }
    }

    fun onAuthorizationConfirmed() {
        view.showAuthorizationScreen()
    }

    fun onCloseClicked() {
        view.requestDismiss()
    }

    fun onCopyClicked() {
        view.copyPromocode()
    }
}
