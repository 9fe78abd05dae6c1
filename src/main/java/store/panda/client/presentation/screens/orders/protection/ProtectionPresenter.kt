/*
 * Stateless presenter whose only action forwards a close request to the attached view.
 */
package store.panda.client.presentation.screens.orders.protection

import store.panda.client.presentation.base.BasePresenter

class ProtectionPresenter : BasePresenter<ProtectionInfoView>() {
    override fun onDetach() {
    }

    fun closeView() {
        view.requestDismiss()
    }
}
