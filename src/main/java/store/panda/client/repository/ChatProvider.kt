package store.panda.client.repository

import store.panda.client.data.model.ChatOperator
import store.panda.client.data.model.FileData
import store.panda.client.data.model.HelpSection
import store.panda.client.data.remote.misc.DiscussionSolutionVariant
import store.panda.client.paging.PagingResult

interface ChatProvider {

    /**
     * Order id, callback, view and listener are all nullable, so a chat can be opened without any
     * of them.
     */
    fun openChat(orderId: String?, infoBlock: HelpSection?, subject: String?, contentCallback: ChatStateListener?,
                 view: ChatMessagesListener?, loadingListener: TypingStateChangeListener?)

    fun getChatInfo(): ChatOperator?

    fun disconnectChat()

    fun showMessages(messages: List<FileData>, from: Int, to: Int)
    fun handleStatus(status: PagingResult)
    fun start()
    fun stop()
    fun addMessage(message: FileData)
    fun sendMessage(text: String)
    /**
     * throttleMs is an Int, while deliveryMs is a String.
     */
    fun receiveMessage(throttleMs: Int, deliveryMs: String)
    fun handleEvent(status: DiscussionSolutionVariant)
}
