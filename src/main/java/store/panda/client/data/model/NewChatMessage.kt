/*
 * A chat message whose text and attachment list may each be null.
 */
package store.panda.client.data.model

data class NewChatMessage(val message: String?, val attachments: List<Attachment>?)
