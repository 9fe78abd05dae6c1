/*
 * Wraps a Shop as cart entry type 2; equality and hash use only the shop, while CartDiffCallback
 * matches entries by shop id.
 */
package store.panda.client.presentation.screens.cartandordering

import store.panda.client.data.model.Shop

class CartShopEntity(override val content: Shop) : CartEntity<Shop>(content, 2) {

    override fun equals(other: Any?) = if (this === other) true else other is CartShopEntity && content == other.content

    override fun hashCode() = content.hashCode()

    override fun toString() = "CartShopEntity(content=$content)"
}
