/*
 * Cart entry type 9 wrapping CartTotals; CartDiffCallback treats any two type 9 entries as the
 * same item, and since their contents never compare equal, the row is always rebound.
 */
package store.panda.client.presentation.screens.cartandordering

import store.panda.client.data.model.CartTotals

class CartTotalsEntity(override val content: CartTotals) : CartEntity<CartTotals>(content, 9) {

    override fun equals(other: Any?) = if (this === other) true else other is CartTotalsEntity && content == other.content

    override fun hashCode() = content.hashCode()

    override fun toString() = "CartTotalsEntity(content=$content)"
}
