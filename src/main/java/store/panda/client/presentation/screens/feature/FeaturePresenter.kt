/*
 * Routes the feature dialog's buttons: the action button opens help and then closes the dialog,
 * and the close button only closes it.
 */
package store.panda.client.presentation.screens.feature

import store.panda.client.presentation.base.BasePresenter

class FeaturePresenter : BasePresenter<FeatureView>() {

    fun onActionClicked() {
        view.openHelp()
        view.closeDialog()
    }

    fun onCloseClicked() {
        view.closeDialog()
    }
}
