package store.panda.client.repository

import store.panda.client.data.model.ChatMessage
import store.panda.client.data.model.FileData
import store.panda.client.data.model.UploadFileError
import store.panda.client.paging.PagingResult

/**
 * Receives the chat's messages and file-upload progress from a chat provider. Every method takes
 * ready-made values and returns nothing.
 */
interface ChatMessagesListener {
    fun addHistoryMessages(messages: List<ChatMessage>, pagingResult: PagingResult)
    fun showFileUploadError(error: UploadFileError)
    fun showSendingMessageError()
    fun reloadChat()
    fun hideFilesUploadingProgress()
    fun showFilesUploadingError(allFiles: List<FileData>, failedFiles: List<FileData>)
    fun changeFilesUploadingProgress(progress: Int, max: Int)
    fun removeMessage(message: ChatMessage)
    /**
     * addNewMessage takes the message to insert before (null to append) and the new message;
     * changeMessage takes the old and the new copy of one message.
     */
    fun addNewMessage(beforeMessage: ChatMessage?, message: ChatMessage)
    fun changeMessage(oldMessage: ChatMessage, newMessage: ChatMessage)
}
