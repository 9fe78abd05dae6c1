/*
 * Converts a c_2 chat message into a ChatMessage. Type, send status and attachments are converted
 * by the injected mappers, and the id becomes a string.
 */
package store.panda.client.mapper

import c.l.a.a.c_2
import store.panda.client.data.model.ChatMessage

class ChatMessageMapper(private val messageTypeMapper: MessageTypeMapper,
                        private val messageSendStatusMapper: MessageSendStatusMapper,
                        private val messageAttachmentsMapper: ImageListMapper) : AbstractMapper<c_2, ChatMessage>() {

    override fun map(value: c_2): ChatMessage {
        // The positional arguments must follow ChatMessage's constructor order, and both nulls
        // leave those fields unset.
        return ChatMessage(
                value.id.toString(),
                null,
                value.time,
                messageTypeMapper.map(value.type),
                value.senderName,
                value.text,
                null,
                value.senderAvatarUrl,
                messageSendStatusMapper.map(value.sendStatus),
                attachments = messageAttachmentsMapper.map(value.attachment))
    }
}
