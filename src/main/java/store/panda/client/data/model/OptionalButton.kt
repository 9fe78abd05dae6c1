/*
 * Holds only the title text of a button.
 */
package store.panda.client.data.model

data class OptionalButton(val title: String)
