/*
 * A cart row that holds a delivery Address, shown with view type 1.
 */
package store.panda.client.presentation.screens.cartandordering

import store.panda.client.data.model.Address

data class CartAddressEntity(override val content: Address) : CartEntity<Address>(content, 1)
