package store.panda.client.presentation.screens.cartandordering

import store.panda.client.data.model.CartProduct

/**
 * Type code 3. Equality and hash depend only on the wrapped CartProduct.
 */
class CartItemEntity(override val content: CartProduct) : CartEntity<CartProduct>(content, 3) {

    override fun equals(other: Any?) = if (this === other) true else other is CartItemEntity && content == other.content

    override fun hashCode() = content.hashCode()

    override fun toString() = "CartItemEntity(content=$content)"
}
