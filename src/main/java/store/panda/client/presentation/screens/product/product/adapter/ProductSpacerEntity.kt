/*
 * Carries no data of its own and passes the fixed number 7 to IndexHolder; as a plain class it
 * gets no generated equals.
 */
package store.panda.client.presentation.screens.product.product.adapter

class ProductSpacerEntity : IndexHolder(7)
