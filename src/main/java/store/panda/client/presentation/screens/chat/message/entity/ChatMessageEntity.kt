/*
 * Wraps a ChatMessage as a MessageItem, passing its type, time, sender flag and sender name
 * through on each read.
 */
package store.panda.client.presentation.screens.chat.message.entity

import store.panda.client.data.model.ChatMessage

data class ChatMessageEntity(val message: ChatMessage) : MessageItem {

    override val type get() = message.type

    override val timestamp get() = message.time

    override val isOwn get() = message.fromUser

    override val senderName get() = message.senderName

}
