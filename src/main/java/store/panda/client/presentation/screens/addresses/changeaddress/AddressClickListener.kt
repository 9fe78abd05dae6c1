/*
 * Callback for a click on an address item, not a selection.
 */
package store.panda.client.presentation.screens.addresses.changeaddress

interface AddressClickListener {
    fun onAddressClicked()
}
