/*
 * Callback reporting which address the user chose, passing the model.
 */
package store.panda.client.presentation.screens.addresses.changeaddress

import store.panda.client.data.model.Address

interface AddressSelectListener {
    fun onAddressChosen(address: Address)
}
