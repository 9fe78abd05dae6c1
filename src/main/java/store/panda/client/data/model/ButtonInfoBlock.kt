/*
 * Immutable value that holds only a title string, with data-class equality.
 */
package store.panda.client.data.model

data class ButtonInfoBlock(val title: String)
