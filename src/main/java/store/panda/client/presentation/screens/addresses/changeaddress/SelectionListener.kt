/*
 * Callback from the adapter when an address item becomes selected.
 */
package store.panda.client.presentation.screens.addresses.changeaddress

import store.panda.client.data.model.Address

interface SelectionListener {
    fun onSelected(address: Address)
}
