/*
 * Lists the calls DeleteAccountPresenter makes on the delete-account sheet, on top of the dismiss
 * request inherited from DismissibleView.
 */
package store.panda.client.presentation.screens.aboutapp.screens.deleteaccount

import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

interface DeleteAccountView : DismissibleView {

    fun setDeleteAccountText(text: String)

    fun showLoading()

    fun showError(text: String)

    fun hideLoading()

    fun vibrate()

    fun openStartScreen()

    fun resetSlider()

}
