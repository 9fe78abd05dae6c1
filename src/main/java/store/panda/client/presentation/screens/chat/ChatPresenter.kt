/*
 * Sits between the chat screen and one of two chat providers, the merchant provider or the Webim
 * provider, chosen by the attach method. The presenter forwards user actions to the provider and
 * receives history pages, new, changed and removed messages, typing, upload and solution events
 * back through the listener interfaces. It turns those into view items, adding date labels. It
 * tracks the newest message time to decide labels and scrolling. An attach method must run first,
 * since every other call uses chatProvider.
 */
package store.panda.client.presentation.screens.chat

import store.panda.client.paging.PagingResult
import store.panda.client.data.model.ChatMessage
import store.panda.client.data.model.FileData
import store.panda.client.data.model.HelpSection
import store.panda.client.data.model.RawFileData
import store.panda.client.data.model.UploadFileError
import store.panda.client.data.remote.misc.DiscussionSolutionVariant
import store.panda.client.repository.MerchantChatProvider
import store.panda.client.repository.ChatProvider
import store.panda.client.repository.WebimChatProvider
import store.panda.client.repository.ChatStateListener
import store.panda.client.repository.TypingStateChangeListener
import store.panda.client.repository.ChatMessagesListener
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.screens.chat.message.entity.ChatDateItem
import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity
import store.panda.client.presentation.screens.chat.message.entity.MessageItem
import store.panda.client.presentation.util.DateLabelFormatter

class ChatPresenter(
        private val merchantChatProvider: MerchantChatProvider,
        private val webimChatProvider: WebimChatProvider,
        private val chatMessageTimeFormatter: DateLabelFormatter
) : BasePresenter<ChatView>(), ChatMessagesListener, ChatStateListener, TypingStateChangeListener {

    /**
     * Set only in attachMerchantChat or attachWebimChat; any provider call made before one of them
     * throws.
     */
    private lateinit var chatProvider: ChatProvider
    /**
     * -1 means no message time is known yet; the first non-empty page sets it, and addNewMessage
     * compares new messages against it.
     */
    private var lastMessageTime = -1L
    /**
     * Cleared after the first history page is handled and set again by reloadChat.
     */
    private var isFirstHistoryLoad = true

    /**
     * Prefills the input when initial text is given, then asks for the first page, PagingResult(0,
     * 50).
     */
    private fun loadInitialPage(initialText: String?) {
        if (!initialText.isNullOrEmpty()) {
            view.fillMessageForm(initialText)
        }

        requestPage(PagingResult(0, 50))
    }

    /**
     * True when the last visible list position is at or past the last message position.
     */
    private fun isLastMessageVisible() = view.getLastVisibleItemPosition() >= view.getLastMessagePosition()

    fun attachMerchantChat(mvpView: ChatView, orderId: String, initialText: String?) {
        super.attachView(mvpView)
        chatProvider = merchantChatProvider
        // Passes this presenter as the messages, state and typing listener.
        chatProvider.openChat(orderId, null, null, this, this, this)
        loadInitialPage(initialText)
    }

    fun attachWebimChat(mvpView: ChatView, helpSection: HelpSection?, subject: String?, initialText: String?) {
        super.attachView(mvpView)
        chatProvider = webimChatProvider
        chatProvider.openChat(null, helpSection, subject, this, this, this)
        loadInitialPage(initialText)
    }

    fun requestPage(pagingResult: PagingResult) {
        chatProvider.requestPage(pagingResult)
    }

    fun rateOperator(rating: Int, operatorId: String) {
        chatProvider.rateOperator(rating, operatorId)
    }

    /**
     * Trims first, so text such as "  " sends nothing and does not scroll.
     */
    fun sendMessage(text: String) {
        val msg = text.trim()
        if (msg.isNotEmpty()) {
            chatProvider.sendMessage(msg)
            view.scrollToBottom()
        }
    }

    fun confirmSolution(item: DiscussionSolutionVariant) = chatProvider.confirmSolution(item)

    fun requestSolutionConfirmation(item: DiscussionSolutionVariant) {
        view.requestConfirmationOfSolution(item)
    }

    /**
     * Files that getValidFileData rejects with null never reach the provider.
     */
    fun attachFile(rawFileData: RawFileData) {
        val fileData = rawFileData.getValidFileData()
        if (fileData != null) {
            chatProvider.attachFile(fileData)
        } else {
            view.showFileAttachError()
        }
    }

    fun attachFiles(rawFileDataList: List<RawFileData>) {
        // Invalid files are left out, so progress counts the files that are sent.
        val fileList = ArrayList<FileData>(rawFileDataList.size)
        for (model in rawFileDataList) {
            model.getValidFileData()?.let { fileList.add(it) }
        }
        val filesCount = fileList.size
        if (fileList.isNotEmpty()) {
            view.showFilesUploadingProgress(0, filesCount)

            // Uploading starts with 0 of the valid file count done.
            chatProvider.attachFiles(fileList, 0, fileList.size)
        } else {
            view.showFileAttachError()
        }
    }

    fun onAttachPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            view.startFilePick()
        } else {
            view.showAttachUnavaliableError()
        }
    }
    /**
     * Resends only the failed files, with progress starting at the count that succeeded; for 5
     * files with 2 failed, it starts at 3 of 5.
     */
    fun reportUploadResult(allFiles: List<FileData>, failedFiles: List<FileData>) {
        chatProvider.attachFiles(failedFiles, allFiles.size-failedFiles.size, allFiles.size)
    }

    fun requestFilePermission(){
        view.requestPermission()
    }
    fun hideFilesUploadingProgress2(){
        view.hideFilesUploadingProgress()
    }
    fun startChat() {
        chatProvider.start()
    }

    fun stopChat() {
        chatProvider.stop()
    }

    /**
     * Resets the newest time and the first-load flag, empties the list and loads the first page
     * again.
     */
    override fun reloadChat() {
        lastMessageTime = -1L
        isFirstHistoryLoad = true
        view.clearChat()
        view.showListLoading()
        requestPage(PagingResult(0, 50))
    }

    /**
     * checkAttached runs first, so the page is rejected when no view is attached.
     */
    override fun addHistoryMessages(messages: List<ChatMessage>, pagingResult: PagingResult) {
        checkAttached()
        view.applyPaging(pagingResult)

        // Only the first non-empty page after a reset sets the newest time, using the page's last
        // message.
        if (messages.isNotEmpty() && lastMessageTime == -1L) {
            lastMessageTime = messages[messages.size - 1].time
        }

        // Starts at 0, so the first message of each page is always checked for a date label
        // against time 0.
        var prevBoundTime: Long = 0
        val messageItems = ArrayList<MessageItem>()
        for (message in messages) {
            val time = message.time
            addMessageWithDate(messageItems, message, prevBoundTime)
            prevBoundTime = time
        }
        // The loading indicator is hidden here only for an empty page.
        if (messageItems.isEmpty()) {
            view.hideListLoading()
        }
        view.addHistoryMessages(messageItems)
        // Jumps to the bottom only after the first page following attach or reloadChat.
        if (isFirstHistoryLoad) {
            view.scrollToBottomOnFirstHistoryLoad()
            isFirstHistoryLoad = false
        }
    }

    /**
     * Size and type errors get their own messages, and every other error gets the general attach
     * error.
     */
    override fun showFileUploadError(error: UploadFileError){
        when(error){
            UploadFileError.FILE_SIZE_EXCEEDED -> view.showFileTooLargeError()
            UploadFileError.FILE_TYPE_NOT_ALLOWED -> view.showFileIncompatibleError()
            else -> view.showFileAttachError()
        }
    }
    override fun changeFilesUploadingProgress(newProgress: Int, maxProgress: Int) {
                view.changeFilesUploadingProgress(newProgress, maxProgress)
    }

    override fun showFilesUploadingError(allFiles: List<FileData>, failedFiles: List<FileData>) {
        view.showFilesUploadingErrorDialog(allFiles, failedFiles)
    }

    // Inserts a date label before the message when the day changed since the previous one
    private fun addMessageWithDate(messageItems: ArrayList<MessageItem>,
                                   message: ChatMessage,
                                   prevBoundTime: Long) {
        formatDate(prevBoundTime, message.time)?.let {
            messageItems.add(it)
            view.addDate(it)
        }
        messageItems.add(ChatMessageEntity(message))
    }

    override fun removeMessage(message: ChatMessage) {
        view.removeMessage(ChatMessageEntity(message))
    }

    override fun addNewMessage(previousMessage: ChatMessage?, message: ChatMessage) {
        val messageEntity = ChatMessageEntity(message)
        val previousMessageEntity = previousMessage?.let { ChatMessageEntity(it) }
        // Measured before the view gets the new row, since adding it moves the last message
        // position.
        val isLastVisible = isLastMessageVisible()
        // A missing previous message means append at the end, with the label computed from the
        // newest known time.
        if (previousMessageEntity == null) {
            val date = formatDate(lastMessageTime, messageEntity.message.time)
            view.addNewMessage(messageEntity, date)
        } else {
            // An insertion before an existing message takes its label from the new and the
            // previous message times.
            val date = formatDate(messageEntity.message.time, previousMessageEntity.message.time)
            view.addNewMessageBefore(previousMessageEntity, messageEntity, date)
        }

        // Only a message newer than the tracked time moves it forward, and the list scrolls only
        // if the bottom was in view; an inserted older message changes neither.
        if (messageEntity.message.time > lastMessageTime) {
            lastMessageTime = messageEntity.message.time

            if (isLastVisible) {
                view.scrollToBottom()
            }
        }
    }
    override fun changeMessage(from: ChatMessage, to: ChatMessage) {
        view.changeMessage(ChatMessageEntity(from), ChatMessageEntity(to))
    }
    override fun onTypingStateChanged(isTyping: Boolean) {
        if (isTyping) {
            // Checked before the typing row is added, for the same reason as in addNewMessage.
            val isLastVisible = isLastMessageVisible()
            // The avatar URL is null when the provider has no chat info.
            view.showTyping(chatProvider.getChatInfo()?.imageUrl)
            if (isLastVisible) {
                view.scrollToBottom()
            }
        } else {
            view.hideTyping()
        }
    }

    /**
     * Nothing is shown when the provider has no chat info.
     */
    override fun showRateOperatorScreen(operatorId: String) {
        val chatInfo = chatProvider.getChatInfo()
        if (chatInfo != null) {
            view.showRateOperatorScreen(chatInfo.name, chatInfo.imageUrl, chatInfo.id)
        }
    }

    override fun showChatUnavailableError() {
        view.showChatUnavaliableError()
    }

    /**
     * Disconnects the provider whenever the view detaches.
     */
    override fun onDetach() {
        chatProvider.disconnectChat()
    }

    fun onConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            view.showNoConnectionTitle()
        } else {
            view.showDefaultTitle()
        }
    }

    override fun showSolutionConfirmationError() {
        view.hideSolutionConfirmationProgressDialog()
        view.showSolutionConfirmationError()
    }

    override fun disableSolutions() {
        view.hideSolutionConfirmationProgressDialog()
        view.disableSolutions()
    }

    override fun hideMessageInput() {
        view.hideMessageInput()
    }

    override fun showSolutionConfirmationProgress() {
        view.showSolutionConfirmationProgressDialog()
    }

    override fun showMessageInput() {
        view.showMessageInput()
    }

    override fun hideFilesUploadingProgress() {
        hideFilesUploadingProgress2() }
    override fun showSendingMessageError() {
        view.showSendingMessageError()
    }

    /**
     * Wraps the formatter's label in a date item, or returns null when the formatter gives no
     * label.
     */
    private fun formatDate(prevBoundTime: Long, msgTime:Long): ChatDateItem? {
        val date = chatMessageTimeFormatter.formatDateLabel(prevBoundTime, msgTime)
        if (date != null) {
            return ChatDateItem(date)
        }
        return null
    }
}
