/*
 * Runs an order discussion with a merchant. openChat records the order id and listeners,
 * requestPage loads history pages, and the send, attach and confirm methods post to the API. Each
 * result is handed back to the message and state listeners. Sent text shows at once as a SENDING
 * message, which is later replaced by the server version or an ERROR copy. Batch uploads count
 * successes and failures, so the progress view closes or an error appears once every file has a
 * result. Each loaded page marks messages viewed and saves the returned counters; the first page
 * also decides whether the input is shown.
 */
package store.panda.client.repository

import timber.log.Timber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.Attachment
import store.panda.client.data.model.ChatMessage
import store.panda.client.data.model.ChatOperator
import store.panda.client.data.model.DiscussionChatMessage
import store.panda.client.data.model.FileData
import store.panda.client.data.model.HelpSection
import store.panda.client.data.model.NewChatMessage
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.misc.DiscussionSolutionVariant
import store.panda.client.data.remote.misc.DiscussionInput
import store.panda.client.paging.PagingResult
import store.panda.client.presentation.util.ChatMessageFactory

/**
 * Chat provider for the order discussion. Every request subscribes on the io scheduler and delivers on
 * the Android main thread. All subscriptions go into one CompositeSubscription, so disconnectChat
 * cancels them together.
 */
class MerchantChatProvider(
        private val pandaoApiService: PandaApi,
        private val photoUploadProvider: AvatarUploader,
        private val chatMessageFactory: ChatMessageFactory,
        private val countersProvider: CountersRepository
) : ChatProvider {

    /**
     * Set only by openChat. Calling requestPage, a send method or confirmSolution before openChat throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String
    /**
     * disconnectChat sets both listeners to null, and every call goes through ?., so a missing
     * listener just skips the UI update.
     */
    private var chatMessageListener: ChatMessagesListener? = null
    private var chatStateListener: ChatStateListener? = null

    private val subscriptions = CompositeSubscription()

    override fun stop() {
        // no-op
    }

    override fun getChatInfo(): ChatOperator? = null

    override fun start() {
        // no-op
    }

    override fun rateOperator(rating: Int, operatorId: String) {
        // no-op
    }

    override fun openChat(orderId: String?, category: HelpSection?, title: String?,
                          chatStateListener: ChatStateListener?,
                          chatMessageListener: ChatMessagesListener?, typingStateChangeListener: TypingStateChangeListener?) {
        // orderId!! throws NullPointerException when openChat gets a null id. The same id is sent
        // as the order_id analytics parameter.
        this.orderId = orderId!!
        this.chatStateListener = chatStateListener
        this.chatMessageListener = chatMessageListener
        // Input stays hidden until the first history page (offset 0) decides whether to show it.
        chatStateListener?.hideMessageInput()
        Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_DISCUSSION_WITH_MERCHANT,
                Parameter("order_id", this.orderId))
    }

    override fun disconnectChat() {
        // A CompositeSubscription stays unsubscribed, so anything added later is cancelled at
        // once. This provider cannot be reused after unbinding.
        subscriptions.unsubscribe()
        // Clearing the listeners after unsubscribing drops this provider's references to them.
        chatStateListener = null
        chatMessageListener = null
    }

    override fun requestPage(pagingResult: PagingResult) {
        // Pages are fixed at 50 messages. An offset of 0 triggers the first-page input handling in
        // loadMessages.
        loadMessages(orderId, 50, pagingResult.offset)
    }

    override fun attachFiles(fileDataList: List<FileData>, offset: Int, totalSize: Int) {
        // successCount starts at offset, so files counted before this call still count toward
        // totalSize. Example: with offset 2, totalSize 5 and three files, completion comes when 2
        // plus successes plus failures reaches 5.
        var successCount = offset
        // null entries count as failed uploads from the start
        val failedFileList: MutableList<FileData> = fileDataList.filter { it == null }.toMutableList()
        // This first check covers batches with nothing left to upload. Example: offset 3,
        // totalSize 4 and one null entry gives 3 + 1 = 4, so the error shows at once.
        notifyUploadsComplete(fileDataList, failedFileList, successCount, totalSize)
        // Uploads run independently. Their callbacks arrive on the main thread, so successCount
        // and failedFileList are only changed there.
        fileDataList.filterNotNull().forEach { photo ->
            uploadFile(photo, { discussionChatMessage ->
                successCount++
                chatMessageListener?.addNewMessage(null,
                        chatMessageFactory.createFromServerMessage(discussionChatMessage, orderId))
                // Progress is reported after each success, as the running count against totalSize.
                chatMessageListener?.changeFilesUploadingProgress(successCount, totalSize)

                notifyUploadsComplete(fileDataList, failedFileList, successCount, totalSize)
            }, {
                // The failed photo is kept so it is passed back through showFilesUploadingError.
                failedFileList.add(photo)
                notifyUploadsComplete(fileDataList, failedFileList, successCount, totalSize)
            })
        }
    }

    override fun attachFile(fileData: FileData) {
        // This single-file path counts no progress. A failure only shows the generic sending
        // error, not the upload error list.
        uploadFile(fileData, { discussionChatMessage ->
            chatMessageListener?.addNewMessage(null,
                    chatMessageFactory.createFromServerMessage(discussionChatMessage, orderId))
        }, {
            chatMessageListener?.showSendingMessageError()
        })
    }

    /**
     * Acts only once every file has a result, when successes plus failures equal totalSize. With
     * no failures it calls hideFilesUploadingProgress; otherwise the full list and the failed subset go to
     * showFilesUploadingError. If the counts never reach totalSize, nothing is called.
     */
    private fun notifyUploadsComplete(photoList: List<FileData>, failedFileList: MutableList<FileData>,
                                      successCount: Int, totalSize: Int) {
        // Example: totalSize 3 with 2 successes and 1 failure sums to 3, so the full list and the
        // one failed file go to showFilesUploadingError.
        if (successCount + failedFileList.size == totalSize) {
            if (failedFileList.isEmpty()) {
                chatMessageListener?.hideFilesUploadingProgress()
            } else {
                chatMessageListener?.showFilesUploadingError(photoList, failedFileList)
            }
        }
    }

    private fun uploadFile(photo: FileData, onSuccess: (DiscussionChatMessage) -> Unit,
                           onError: (Throwable) -> Unit) {
        // Two requests are chained. The file is uploaded first, then the returned image is sent as
        // an image attachment in a new order message with no text. A missing data field throws
        // inside the stream and reaches onError.
        subscriptions.add(photoUploadProvider.uploadAvatar(photo.file, PublishSubject.create())
                .flatMap { response ->
                    val attachment = Attachment("image", response.image, null)
                    pandaoApiService.sendOrderMessage(orderId, NewChatMessage(null, listOf(attachment)))
                }
                .map { it.data!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message ->
                    onSuccess(message)
                }, { error ->
                    Timber.e(error)
                    // Errors are logged before the caller's onError runs.
                    onError(error)
                }))
    }

    override fun confirmSolution(solutionVariant: DiscussionSolutionVariant) {
        // The listener is called before the request starts. On success the returned input is shown
        // as a system message; on failure only showSolutionConfirmationError is called.
        chatStateListener?.showSolutionConfirmationProgress()
        // solutionVariant.id is sent as the chosen solution and reused as the analytics type.
        subscriptions.add(pandaoApiService.selectDiscussionSolution(orderId, solutionVariant.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // After a confirmed solution, both the input and further solution choices are
                    // turned off.
                    chatMessageListener?.addNewMessage(
                            null, chatMessageFactory.createSystemMessage(it.data!!.input, orderId))
                    chatStateListener?.hideMessageInput()
                    chatStateListener?.disableSolutions()
                    Analytics.trackEventWithAttributes(AnalyticsEventType.ACTION_DISCUSSION_SOLUTION,
                            Parameter("order_id", orderId), Parameter("type", solutionVariant.id))
                }, {
                    Timber.e(it)
                    chatStateListener?.showSolutionConfirmationError()
                }))
    }

    override fun sendMessage(text: String) {
        // Plain text takes the attachment path with an empty list.
        sendMessageWithAttachments(text, emptyList())
    }


    private fun sendMessageWithAttachments(message: String?, attachments: List<Attachment>?) {
        // The SENDING message is added first and kept as uiMessage, so changeMessage can later
        // replace that same object.
        val uiMessage = chatMessageFactory.createCustomMessage(
                ChatMessage.SendStatus.SENDING, orderId, message, null, attachments)
        chatMessageListener?.addNewMessage(null, uiMessage)
        subscriptions.add(pandaoApiService.sendOrderMessage(orderId, NewChatMessage(
                message, attachments))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The sending message is swapped for the one built from the server reply.
                    chatMessageListener?.changeMessage(uiMessage,
                            chatMessageFactory.createFromServerMessage(it.data!!, orderId))
                }, {
                    Timber.e(it)
                    // On failure the message becomes an ERROR copy with the same text and
                    // attachments, and the sending error is also shown.
                    chatMessageListener?.changeMessage(uiMessage,
                            chatMessageFactory.createCustomMessage(
                                    ChatMessage.SendStatus.ERROR, orderId, message, null, attachments))
                    chatMessageListener?.showSendingMessageError()
                }))
    }

    private fun loadMessages(orderId: String, limit: Int, offset: Int) {
        // The API takes offset before limit, the reverse of this method's parameter order.
        subscriptions.add(pandaoApiService.getOrderDiscussionMessages(orderId, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ discussionMessages ->
                    // a message with both a solution and text yields two entries
                    val uiMessages = ArrayList<ChatMessage>()
                    // For a message with both a solution and text, the entry built with false
                    // comes first, then the one with true. A solution with blank text, or text
                    // alone, gives a single entry.
                    for (m in discussionMessages.data!!.list) {
                        if (m.solution != null && !m.message.isNullOrBlank()) {
                            uiMessages.add(chatMessageFactory.createFromServerMessage(m, orderId, false))
                            uiMessages.add(chatMessageFactory.createFromServerMessage(m, orderId, true))
                        } else {
                            uiMessages.add(chatMessageFactory.createFromServerMessage(m, orderId))
                        }
                    }
                            // The whole page goes to the listener in one call, with the server's
                            // offset and total for paging.
                            chatMessageListener?.addHistoryMessages(uiMessages.toList(), PagingResult(discussionMessages.data!!.offset,
                                    discussionMessages.data!!.total))
                    // Only the first page sets the input state; later pages leave it unchanged.
                    if (offset == 0) {
                        chatStateListener?.hideMessageInput()
                        // Only the "text" input type is cast to DiscussionInput; every other type leads
                        // to showMessageInput.
                        if (discussionMessages.data!!.input.type == "text") {
                            chatMessageListener?.addNewMessage(null,
                                    chatMessageFactory.createSystemMessage(discussionMessages.data!!.input as DiscussionInput, orderId))
                            chatStateListener?.disableSolutions()
                            chatStateListener?.hideMessageInput()
                        } else chatStateListener?.showMessageInput()
                    }
                    // Every loaded page, not just the first, marks messages viewed and refreshes
                    // counters.
                    loadCounters(orderId)
                }, {
                    Timber.e(it)
                    // Network errors and exceptions thrown while handling the page both end here,
                    // showing the chat-unavailable error.
                    chatStateListener?.showChatUnavailableError()
                })
        )
    }

    private fun loadCounters(orderId: String) {
        val observable = pandaoApiService.markMessagesViewed(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The counters returned by the viewed request go to the shared counters
                    // repository. A failure is only logged and leaves the counters unchanged.
                    countersProvider.saveCounters(it.data!!)
                }, {
                    Timber.e(it)
                })
        subscriptions.add(observable)
    }
}
