/*
 * Callbacks through which the share-promocode presenter drives its bottom sheet: dismissing,
 * sign-in, copying and sharing.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode

import store.panda.client.presentation.base.MvpView

interface SharePromocodeActionView : MvpView {

    fun requestDismiss()

    fun showAuthorizationScreen()

    fun showAuthNeededDialog()

    fun copyPromocode()

    fun sentPersonalPromoCode(points: String)
}
