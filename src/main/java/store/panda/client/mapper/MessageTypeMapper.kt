package store.panda.client.mapper

import c.l.a.a.c_2

class MessageTypeMapper : AbstractMapper<c_2.e_2, Int>() {

    // maps to the message item types used by the chat list
    override fun map(value: c_2.e_2): Int {
        return when (value) {
            c_2.e_2.VISITOR -> 0
            c_2.e_2.FILE_FROM_VISITOR -> 1
            c_2.e_2.FILE_FROM_OPERATOR -> 4
            // Info, busy and action-request messages share type 5; anything unlisted falls back to
            // 2.
            c_2.e_2.INFO, c_2.e_2.OPERATOR_BUSY, c_2.e_2.ACTION_REQUEST -> 5
            else -> 2
        }
    }
}
