package store.panda.client.presentation.screens.chat.message.entity

/**
 * A day label between chat messages, e.g. "Today" or "12 March"; text comes preformatted from
 * DateLabelFormatter. It is a row of its own, so it is not a message: no time, sender or owner.
 */
data class ChatDateItem(val text: String) : MessageItem {

    override val type get() = TYPE_DATE

    override val timestamp get() = 0L

    override val isOwn get() = false

    override val senderName: String? get() = null

    companion object {
        /**
         * After the message types 0-5 (see MessageTypeMapper and ChatMessageFactory).
         */
        const val TYPE_DATE = 6
    }
}
