/*
 * Presenter for the prolongation screen that holds no state and does nothing on detach.
 */
package store.panda.client.presentation.screens.orders.protection

import store.panda.client.presentation.base.BasePresenter

class OrdersWithAvailableProtectionProlongationPresenter : BasePresenter<OrdersWithAvailableProtectionProlongationView>() {

    override fun onDetach() {}
}
