/*
 * View contract the protection presenter uses to ask its sheet to close.
 */
package store.panda.client.presentation.screens.orders.protection

import store.panda.client.presentation.base.MvpView

interface ProtectionInfoView : MvpView{
    fun requestDismiss();
}
