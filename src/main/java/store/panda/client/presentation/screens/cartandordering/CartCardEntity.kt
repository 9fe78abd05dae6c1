/*
 * A cart row that holds a saved CreditCard, shown with view type 6.
 */
package store.panda.client.presentation.screens.cartandordering

import store.panda.client.data.model.CreditCard

data class CartCardEntity(override val content: CreditCard) : CartEntity<CreditCard>(content, 6)
