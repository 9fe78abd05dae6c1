package store.panda.client.repository

import c.l.a.a.ChatSession
import c.l.a.a.c_2
import c.l.a.a.e_2
import c.l.a.a.g_2
import c.l.a.a.i_2
import c.l.a.a.j_2
import rx.Observable
import rx.subjects.BehaviorSubject
import store.panda.client.data.model.ChatMessage
import store.panda.client.data.model.ChatOperator
import store.panda.client.data.model.FileData
import store.panda.client.data.model.HelpSection
import store.panda.client.data.model.UserProfile
import store.panda.client.data.remote.misc.DiscussionSolutionVariant
import store.panda.client.mapper.ChatAgentMapper
import store.panda.client.mapper.ChatMessageMapper
import store.panda.client.mapper.UploadErrorMapper
import store.panda.client.paging.PagingResult

/**
 * The support chat over a Webim session. One session serves the signed-in visitor: it is made on
 * first use, resumed while a screen shows the chat or the app is in the foreground, and dropped
 * when another user signs in. Operator messages that arrive while no chat screen is open are
 * counted as unread support messages.
 */
class WebimChatProvider(
        private val departmentNameProvider: DepartmentNameProvider,
        private val chatMessageMapper: ChatMessageMapper,
        private val chatAgentMapper: ChatAgentMapper,
        private val uploadErrorMapper: UploadErrorMapper
) : ChatProvider, e_2.Listener {

    private var session: ChatSession? = null
    private var userId: String? = null
    private var department: HelpSection? = null
    private var starts = 0
    /** Index in the stream of the oldest message the open chat shows; null before its first page. */
    private var historyStart: Int? = null

    private var chatStateListener: ChatStateListener? = null
    private var chatMessagesListener: ChatMessagesListener? = null
    private var typingStateChangeListener: TypingStateChangeListener? = null

    private val supportMessagesCount = BehaviorSubject.create(0)

    @Synchronized
    private fun getSession(): ChatSession {
        return session ?: i_2.newSession(departmentNameProvider.getAccountName(),
                departmentNameProvider.getLocationName()).also {
            it.stream.setListener(this)
            session = it
        }
    }

    /**
     * A different user means a different chat visitor, so the old session ends.
     */
    @Synchronized
    fun onUserChanged(user: UserProfile) {
        if (userId != null && userId != user.id) {
            session?.destroy()
            session = null
            supportMessagesCount.onNext(0)
        }
        userId = user.id
    }

    fun isVisitorActive(): Boolean = session?.isActive == true

    fun getSupportMessagesCount(): Observable<Int> = supportMessagesCount

    fun getUnreadCount(): Int = supportMessagesCount.value ?: 0

    /**
     * Every screen that shows the chat or its counter starts and stops the session; it pauses only
     * when the last of them stops, so a screen stopping behind the open chat does not pause it.
     */
    @Synchronized
    override fun start() {
        starts++
        getSession().resume()
    }

    @Synchronized
    override fun stop() {
        if (starts > 0) starts--
        if (starts == 0) session?.pause()
    }

    override fun openChat(orderId: String?, department: HelpSection?, subject: String?, chatStateListener: ChatStateListener?,
                          chatMessagesListener: ChatMessagesListener?, typingStateChangeListener: TypingStateChangeListener?) {
        this.department = department
        historyStart = null
        this.chatStateListener = chatStateListener
        this.chatMessagesListener = chatMessagesListener
        this.typingStateChangeListener = typingStateChangeListener
        getSession().resume()
        // The support chat always takes free text.
        chatStateListener?.showMessageInput()
    }

    override fun getChatInfo(): ChatOperator? =
            session?.stream?.currentOperator?.let { chatAgentMapper.map(it) }

    override fun disconnectChat() {
        chatStateListener = null
        chatMessagesListener = null
        typingStateChangeListener = null
    }

    /**
     * Pages count back from the newest message: offset 0 is the newest page. A later page ends
     * where the oldest page shown starts, so messages added live since do not shift it.
     */
    override fun requestPage(status: PagingResult) {
        val messages = getSession().stream.messages
        val end = historyStart ?: maxOf(messages.size - status.offset, 0)
        val start = maxOf(end - PAGE_SIZE, 0)
        historyStart = start
        val page = chatMessageMapper.mapList(messages.subList(start, end))
        chatMessagesListener?.addHistoryMessages(page, PagingResult(status.offset + page.size, messages.size))
        supportMessagesCount.onNext(0)
    }

    override fun attachFile(file: FileData) {
        sendFile(file, {}, { error -> chatMessagesListener?.showFileUploadError(uploadErrorMapper.map(error)) })
    }

    /**
     * Sends the files in order; done counts from `from` up to `to`. Progress goes to the view
     * after each file, and at the end either the progress is hidden or the failed files are
     * handed back.
     */
    override fun attachFiles(files: List<FileData>, from: Int, to: Int) {
        var done = from
        val failed = mutableListOf<FileData>()
        val finishIfDone = {
            if (done + failed.size == to) {
                if (failed.isEmpty()) chatMessagesListener?.hideFilesUploadingProgress()
                else chatMessagesListener?.showFilesUploadingError(files, failed)
            }
        }
        finishIfDone()
        for (file in files) {
            sendFile(file, {
                done++
                chatMessagesListener?.changeFilesUploadingProgress(done, to)
                finishIfDone()
            }, {
                failed.add(file)
                finishIfDone()
            })
        }
    }

    private fun sendFile(file: FileData, onSuccess: () -> Unit, onFailure: (j_2<e_2.l_2.a_2>) -> Unit) {
        getSession().stream.sendFile(file.file, file.name, file.mime, object : e_2.l_2 {
            override fun onSuccess(messageId: String) = onSuccess()

            override fun onFailure(messageId: String, error: j_2<e_2.l_2.a_2>) = onFailure(error)
        })
    }

    override fun sendMessage(text: String) {
        getSession().stream.sendMessage(text)
    }

    /**
     * Rates the operator: ChatPresenter.rateOperator passes the rating (1 to 5) and the
     * operator's id that RateOperatorActivity handed back.
     */
    override fun rateOperator(rating: Int, operatorId: String) {
        getSession().stream.rateOperator(operatorId, rating)
    }

    /**
     * Solutions belong to merchant disputes; the support chat offers none.
     */
    override fun confirmSolution(solutionVariant: DiscussionSolutionVariant) {
    }

    override fun onMessageAdded(message: c_2) {
        val view = chatMessagesListener
        if (view != null) {
            view.addNewMessage(null, chatMessageMapper.map(message))
        } else if (message.type == c_2.e_2.OPERATOR || message.type == c_2.e_2.FILE_FROM_OPERATOR) {
            supportMessagesCount.onNext((supportMessagesCount.value ?: 0) + 1)
        }
    }

    override fun onMessageChanged(from: c_2, to: c_2) {
        chatMessagesListener?.changeMessage(chatMessageMapper.map(from), chatMessageMapper.map(to))
    }

    override fun onOperatorChanged(operator: g_2) {
        typingStateChangeListener?.onTypingStateChanged(false)
    }

    /**
     * The chat screen then offers to rate the operator who closed the chat.
     */
    override fun onChatClosedByOperator(operator: g_2) {
        chatStateListener?.showRateOperatorScreen(operator.id)
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
