package store.panda.client.presentation.screens.chat.message.entity

/**
 * One row of the chat list. type is the message kind the list picks a view for (as set by
 * MessageTypeMapper and ChatMessageFactory); timestamp is in milliseconds.
 */
interface MessageItem {
    val type: Int
    val timestamp: Long
    val isOwn: Boolean
    val senderName: String?
}
