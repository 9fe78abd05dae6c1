package store.panda.client.repository

import store.panda.client.data.model.ChatOperator
import store.panda.client.data.model.FileData
import store.panda.client.data.model.HelpSection
import store.panda.client.data.remote.misc.DiscussionSolutionVariant
import store.panda.client.paging.PagingResult

interface ChatProvider {

    /**
     * Order id and the three listeners are all nullable, so a chat can be opened without any
     * of them.
     */
    fun openChat(orderId: String?, department: HelpSection?, subject: String?, chatStateListener: ChatStateListener?,
                 chatMessagesListener: ChatMessagesListener?, typingStateChangeListener: TypingStateChangeListener?)

    fun getChatInfo(): ChatOperator?

    fun disconnectChat()

    fun attachFiles(files: List<FileData>, uploaded: Int, total: Int)
    fun requestPage(pagingResult: PagingResult)
    fun start()
    fun stop()
    fun attachFile(file: FileData)
    fun sendMessage(text: String)
    /**
     * rating is an Int, while operatorId is a String.
     */
    fun rateOperator(rating: Int, operatorId: String)
    fun confirmSolution(solutionVariant: DiscussionSolutionVariant)
}
