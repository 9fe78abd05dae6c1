/*
 * Converts a g_2 into a ChatOperator, turning its id into a string and copying the name and avatar
 * URL.
 */
package store.panda.client.mapper

import c.l.a.a.g_2
import store.panda.client.data.model.ChatOperator

class ChatAgentMapper : AbstractMapper<g_2, ChatOperator>() {

    override fun map(value: g_2): ChatOperator {
        return ChatOperator(id = value.id.toString(), name = value.name, imageUrl = value.avatarUrl)
    }
}
