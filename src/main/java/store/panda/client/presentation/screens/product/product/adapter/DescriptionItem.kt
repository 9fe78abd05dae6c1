/*
 * Declares a row item with no data that passes 11 to IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

class DescriptionItem : IndexHolder(11)
