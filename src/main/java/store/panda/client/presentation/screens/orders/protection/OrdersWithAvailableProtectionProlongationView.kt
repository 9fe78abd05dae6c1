/*
 * Marker view contract for the prolongation screen that adds nothing to MvpView.
 */
package store.panda.client.presentation.screens.orders.protection

import store.panda.client.presentation.base.MvpView

interface OrdersWithAvailableProtectionProlongationView : MvpView
