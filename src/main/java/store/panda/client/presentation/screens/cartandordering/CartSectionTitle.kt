/*
 * Immutable holder for a single integer position.
 */
package store.panda.client.presentation.screens.cartandordering

class CartSectionTitle(val position: Int)
