/*
 * Splits chat message items so that each file attachment becomes its own message item. flattenAll
 * runs map on every item and joins the results in input order. Items whose type is not 1 or 4 pass
 * through unchanged as single-item lists.
 */
package store.panda.client.mapper

import store.panda.client.data.model.ChatMessage
import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity
import store.panda.client.presentation.screens.chat.message.entity.MessageItem

class ChatMessageListMapper : AbstractMapper<MessageItem, List<MessageItem>>() {

    fun flattenAll(values: List<MessageItem>): List<MessageItem> {
        val items = mutableListOf<MessageItem>()
        for (value in values) items.addAll(map(value))
        return items
    }

    override fun map(value: MessageItem): List<MessageItem> {
        val items = mutableListOf<MessageItem>()
        // 1 and 4 are file messages from the visitor and from the operator
        if (value.type == 1 ||
                value.type == 4) {
            // An item of type 1 or 4 that is not a ChatMessageEntity produces an empty list and is
            // dropped.
            val message = value as? ChatMessageEntity
            if (message != null) {
                val attachments = message.message.attachments
                if (attachments != null) {
                    // Each attachment gets a copy of the message that holds only that attachment
                    // and no text. For example, three attachments give three items.
                    for (attachment in attachments) {
                        val fileMessage = ChatMessage(message.message)
                        fileMessage.attachments = listOf(attachment)
                        fileMessage.text = null
                        items.add(ChatMessageEntity(fileMessage))
                    }
                }

                // A text item is added only when the text is non-empty and the message has no
                // attachments.
                if ((message.message.text?.length ?: 0) > 0 && message.message.attachments.isNullOrEmpty()) {
                    val textMessage = ChatMessage(message.message)
                    // 0 is a visitor text message, 2 an operator text message
                    textMessage.type = if (message.isOwn) 0 else 2
                    textMessage.attachments = null
                    items.add(ChatMessageEntity(textMessage))
                }
            }
        } else {
            items.add(value)
        }

        return items
    }

}
