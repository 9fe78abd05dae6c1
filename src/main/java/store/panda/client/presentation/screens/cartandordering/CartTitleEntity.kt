/*
 * Cart entry type 5 holding an Int; the Int itself serves as the hash, and diffing matches titles
 * by equal value.
 */
package store.panda.client.presentation.screens.cartandordering

class CartTitleEntity(override val content: Int) : CartEntity<Int>(content, 5) {

    override fun equals(other: Any?) = if (this === other) true else other is CartTitleEntity && content == other.content

    override fun hashCode() = content

    override fun toString() = "CartTitleEntity(content=$content)"
}
