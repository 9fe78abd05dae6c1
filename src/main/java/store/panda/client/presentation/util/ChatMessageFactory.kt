package store.panda.client.presentation.util

import java.util.UUID

import store.panda.client.data.model.Attachment
import store.panda.client.data.model.ChatMessage
import store.panda.client.data.model.DiscussionChatMessage
import store.panda.client.data.remote.misc.DiscussionInput

internal class ChatMessageFactory {

    /**
     * System messages use type 5, have no id and always carry an empty attachment list.
     */
    fun createSystemMessage(discussion: DiscussionInput, orderId: String) = ChatMessage(
            id = null,
            orderId = orderId,
            type = 5,
            senderName = ChatMessage.SYSTEM_SENDER_NAME,
            text = discussion.content.text,
            originalText = null,
            senderAvatarUrl = null,
            time = System.currentTimeMillis(),
            sendStatus = ChatMessage.SendStatus.SENT,
            attachments = emptyList())

    /**
     * Only locally created messages get a random UUID id. Type is 0 without attachments and 1 with
     * them; a null list counts as none.
     */
    fun createCustomMessage(status: ChatMessage.SendStatus, orderId: String, message: String?, messageOriginal: String?,
                            attachments: List<Attachment>?): ChatMessage {

        return ChatMessage(
                orderId = orderId,
                type = if ((attachments ?: emptyList()).isEmpty()) 0 else 1,
                senderName = null,
                text = message,
                originalText = messageOriginal,
                senderAvatarUrl = null,
                attachments = attachments,
                id = UUID.randomUUID().toString(),
                time = System.currentTimeMillis(),
                sendStatus = status)
    }

    /**
     * compactMode drops solution and attachments from the result, while getMessageType still looks
     * at attachments.
     */
    fun createFromServerMessage(discussionChatMessage: DiscussionChatMessage, orderId: String,
                                compactMode: Boolean = false): ChatMessage {

        return with(discussionChatMessage) {
            ChatMessage(
                    id = null,
                    orderId = orderId,
                    type = getMessageType(discussionChatMessage, compactMode),
                    senderName = if (fromUser) null else ChatMessage.MERCHANT_SENDER_NAME,
                    text = message,
                    originalText = messageOriginal,
                    senderAvatarUrl = icon,
                    time = dateCreated.time,
                    sendStatus = ChatMessage.SendStatus.SENT,
                    solution = if (compactMode) null else solution,
                    attachments = if (compactMode) null else attachments)
        }
    }

    /**
     * From the user: 0 without attachments, 1 with. Otherwise: 3 if a solution exists and not
     * compact, else 2 without attachments, 4 with. E.g. a merchant message with solution and
     * attachments in compact mode gives 4.
     */
    private fun getMessageType(discussionChatMessage: DiscussionChatMessage, compactMode: Boolean) =
            if (discussionChatMessage.fromUser) {
                if ((discussionChatMessage.attachments ?: emptyList()).isEmpty()) 0 else 1
            } else {
                when {
                    discussionChatMessage.solution != null && !compactMode -> 3
                    (discussionChatMessage.attachments ?: emptyList()).isEmpty() -> 2
                    else -> 4
                }
            }
}
