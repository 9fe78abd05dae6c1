/*
 * Callbacks AppReviewActionPresenter uses to drive the review sheet: dialogs, progress, errors,
 * dismissal, the authorization screen and the store page.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview

import store.panda.client.presentation.base.MvpView

interface AppReviewActionView : MvpView {

    fun showAuthNeededDialog()

    fun hideProgressDialog()

    fun showMessage(message: String)

    fun requestDismiss()

    fun showAuthorizationScreen()

    fun showProgressDialog()

    fun showError(error: String)

    fun openMarketPage()

}
