/*
 * Translates the c_2.d_2 send state into ChatMessage.SendStatus. The when expression has no else,
 * so it must cover every value and does so with SENDING and SENT.
 */
package store.panda.client.mapper

import c.l.a.a.c_2
import store.panda.client.data.model.ChatMessage

class MessageSendStatusMapper : AbstractMapper<c_2.d_2, ChatMessage.SendStatus>() {

    override fun map(value: c_2.d_2): ChatMessage.SendStatus {
        return when (value) {
            c_2.d_2.SENDING -> ChatMessage.SendStatus.SENDING
            c_2.d_2.SENT -> ChatMessage.SendStatus.SENT
        }
    }
}
