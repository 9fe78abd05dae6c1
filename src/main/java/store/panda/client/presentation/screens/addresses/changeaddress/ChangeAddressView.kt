/*
 * Contract the presenter uses to drive the change-address screen, covering the progress, data and
 * error states, the list, the apply button and the countdown. ChangePurchaseAddressActivity
 * implements it.
 */
package store.panda.client.presentation.screens.addresses.changeaddress

import java.util.Date

import store.panda.client.data.model.Address
import store.panda.client.presentation.base.MvpView

interface ChangeAddressView : MvpView {
    fun showProgressScreen()
    fun showDataScreen()
    fun showErrorScreen()
    fun addAddressItem(address: Address)
    fun selectAddress(address: Address)
    fun showAddAddressButton()
    fun showProgressState()
    fun hideProgressState()
    fun finishScreen()
    /**
     * Ends the screen, handing the changed purchase and its new address back to the caller.
     */
    fun finishScreen(purchaseId: String, address: Address)
    fun enableApplyButton()
    fun disableApplyButton()
    fun showApplyButton()
    fun showDisabledTimer()
    fun updateTimer(currentDate: Date, editableTill: Date)
    fun startAddressCreateScreen()
    fun showAddresses(addresses: List<Address>, selectedAddressId: String, purchaseId: String)
    fun showAddressChangeError()
}
