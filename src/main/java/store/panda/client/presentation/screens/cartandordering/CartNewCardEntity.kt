/*
 * Wraps a CreditCard as cart entry type 7; equality and hash use only the card, and
 * CartDiffCallback pairs old and new type 7 entries by card id.
 */
package store.panda.client.presentation.screens.cartandordering

import store.panda.client.data.model.CreditCard

class CartNewCardEntity(override val content: CreditCard) : CartEntity<CreditCard>(content, 7) {

    override fun equals(other: Any?) = if (this === other) true else other is CartNewCardEntity && content == other.content

    override fun hashCode() = content.hashCode()

    override fun toString() = "CartNewCardEntity(content=$content)"
}
