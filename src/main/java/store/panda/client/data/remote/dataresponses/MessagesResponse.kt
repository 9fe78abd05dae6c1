package store.panda.client.data.remote.dataresponses

import store.panda.client.data.model.DiscussionChatMessage
import store.panda.client.data.remote.misc.DiscussionSolution
import store.panda.client.data.remote.misc.TypedInputContent

/**
 * One page of a discussion's messages, with the input state the chat shows below them.
 */
class MessagesResponse(val list: List<DiscussionChatMessage>, val offset: Int, val total: Int,
                       val input: TypedInputContent<DiscussionSolution>)
