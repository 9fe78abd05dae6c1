/*
 * Holds one chat message with its order, sender, text and original text, send state, and an
 * optional solution and attachments. The copy constructor builds a second message from an existing
 * one.
 */
package store.panda.client.data.model

/**
 * fromUser is computed once from the type given at construction, so assigning type later does not
 * change it.
 */
data class ChatMessage(var id: String?,
                       var orderId: String?,
                       val time: Long,
                       var type: Int,
                       val senderName: String?,
                       var text: String?,
                       var originalText: String?,
                       val senderAvatarUrl: String?,
                       val sendStatus: SendStatus,
                       val solution: Solution? = null,
                       var attachments: List<Attachment>? = null) {

    // message types 0 and 1 are the ones written by the user
    var fromUser = type == 0 || type == 1

    /**
     * Passes the solution and each attachment through their own single-argument constructors; a
     * null solution or a null attachment list stays null.
     */
    constructor(message: ChatMessage) :
            this(message.id, message.orderId, message.time, message.type, message.senderName, message.text,
                    message.originalText, message.senderAvatarUrl, message.sendStatus,
                    message.solution?.let { Solution(it) }, message.attachments?.map { Attachment(it) })

    companion object {
        val MERCHANT_SENDER_NAME = "merchant"
        val SYSTEM_SENDER_NAME = "system"
    }

    enum class SendStatus {
        SENDING, SENT, ERROR
    }
}
