/*
 * Immutable value holding a chat operator's id, name and optional image URL.
 */
package store.panda.client.data.model

data class ChatOperator(
        val id: String,
        val name: String,
        val imageUrl: String?
)
