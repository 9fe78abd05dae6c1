/*
 * Base for cart rows: each pairs its content with a view type number that picks the view holder in
 * CartAdapter.
 */
package store.panda.client.presentation.screens.cartandordering

abstract class CartEntity<out T: Any>(open val content: T, val type: Int)
