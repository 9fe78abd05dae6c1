package store.panda.client.presentation.screens.chat.message

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.data.remote.misc.DiscussionSolutionVariant
import store.panda.client.presentation.screens.chat.adapter.viewholders.DateMessageViewHolder
import store.panda.client.presentation.screens.chat.adapter.viewholders.ForeignAttachViewHolder
import store.panda.client.presentation.screens.chat.adapter.viewholders.ForeignSolutionMessageViewHolder
import store.panda.client.presentation.screens.chat.adapter.viewholders.ForeignTextMessageViewHolder
import store.panda.client.presentation.screens.chat.adapter.viewholders.InfoMessageViewHolder
import store.panda.client.presentation.screens.chat.adapter.viewholders.OwnAttachViewHolder
import store.panda.client.presentation.screens.chat.adapter.viewholders.OwnTextViewHolder
import store.panda.client.presentation.screens.chat.adapter.viewholders.TypingViewHolder
import store.panda.client.presentation.screens.chat.message.entity.ChatDateItem
import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity
import store.panda.client.presentation.screens.chat.message.entity.MessageItem
import store.panda.client.presentation.screens.discussions.solution.SolutionSelectListener

/**
 * The chat list, oldest row first: an optional loading row on top while older history loads,
 * then messages with their day labels, then an optional typing row at the bottom. Messages are
 * found again by their id (or by equality when they have none).
 */
class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<MessageItem>()
    private var isListLoading = false
    private var typingAvatarUrl: String? = null
    private var isTyping = false
    private var solutionListener: SolutionSelectListener? = null

    private val loadingOffset get() = if (isListLoading) 1 else 0

    /** Messages and day labels held, without the loading and typing rows. */
    val messageCount get() = items.size

    fun setOnSolutionClickListener(listener: SolutionSelectListener?) {
        solutionListener = listener
    }

    override fun getItemCount() = loadingOffset + items.size + (if (isTyping) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        if (isListLoading && position == 0) return TYPE_LOADING
        val index = position - loadingOffset
        return if (index < items.size) items[index].type else TYPE_TYPING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        fun inflate(layout: Int): View = inflater.inflate(layout, parent, false)
        return when (viewType) {
            TYPE_OWN_TEXT -> OwnTextViewHolder(inflate(R.layout.item_chat_message_own))
            TYPE_OWN_FILE -> OwnAttachViewHolder(inflate(R.layout.item_chat_attach_own))
            TYPE_FOREIGN_SOLUTION -> ForeignSolutionMessageViewHolder(inflate(R.layout.item_chat_message_solution), solutionListener)
            TYPE_FOREIGN_FILE -> ForeignAttachViewHolder(inflate(R.layout.item_chat_attach_foreign))
            TYPE_INFO -> InfoMessageViewHolder(inflate(R.layout.item_chat_message_info))
            ChatDateItem.TYPE_DATE -> DateMessageViewHolder(inflate(R.layout.item_chat_date))
            TYPE_TYPING -> TypingViewHolder(inflate(R.layout.item_chat_typing))
            TYPE_LOADING -> object : RecyclerView.ViewHolder(inflate(R.layout.item_chat_loading)) {}
            // Operator text, and any type not known here, shows as an operator's text message.
            else -> ForeignTextMessageViewHolder(inflate(R.layout.item_chat_message_foreign))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TypingViewHolder -> holder.bind(typingAvatarUrl, position)
            is DateMessageViewHolder -> holder.bind(items[position - loadingOffset] as ChatDateItem, position)
            is OwnTextViewHolder -> holder.bind(messageAt(position), position)
            is OwnAttachViewHolder -> holder.bind(messageAt(position), position)
            is ForeignAttachViewHolder -> holder.bind(messageAt(position), position)
            is ForeignSolutionMessageViewHolder -> holder.bind(messageAt(position), position)
            is ForeignTextMessageViewHolder -> holder.bind(messageAt(position), position)
            is InfoMessageViewHolder -> holder.bind(messageAt(position), position)
        }
    }

    private fun messageAt(position: Int) = items[position - loadingOffset] as ChatMessageEntity

    /** True when both rows are messages from the same side (the user's own or not). */
    fun isSameSide(firstPosition: Int, secondPosition: Int): Boolean {
        val first = items.getOrNull(firstPosition - loadingOffset) as? ChatMessageEntity ?: return false
        val second = items.getOrNull(secondPosition - loadingOffset) as? ChatMessageEntity ?: return false
        return first.isOwn == second.isOwn
    }

    /** Adapter position of the newest message or label; -1 when there is none. */
    fun getLastMessagePosition() = if (items.isEmpty()) -1 else loadingOffset + items.size - 1

    /**
     * An older history page goes on top. The loading row is dropped first, since the page it
     * waited for has come.
     */
    fun addHistoryMessages(messages: List<MessageItem>) {
        hideListLoading()
        if (messages.isEmpty()) return
        items.addAll(0, messages)
        notifyItemRangeInserted(0, messages.size)
    }

    /**
     * Called for each day label of a history page before the page is added: a label for the same
     * day already in the list (on top of the newer page) is dropped, so the day keeps one label, at
     * its start.
     */
    fun addDate(date: ChatDateItem) {
        val index = items.indexOfFirst { it is ChatDateItem && it.text == date.text }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(loadingOffset + index)
        }
    }

    /** A new message goes at the bottom, after its day label when it starts a new day. */
    fun addNewMessage(item: MessageItem, date: ChatDateItem?) {
        val start = items.size
        if (date != null) items.add(date)
        items.add(item)
        notifyItemRangeInserted(loadingOffset + start, items.size - start)
    }

    /**
     * Puts newItem in front of existing; the day label, if any, goes between them. Without
     * existing in the list the message is added at the bottom.
     */
    fun addNewMessageBefore(existing: MessageItem, newItem: MessageItem, date: ChatDateItem?) {
        val index = indexOf(existing)
        if (index < 0) {
            addNewMessage(newItem, date)
            return
        }
        val inserted = if (date != null) listOf(newItem, date) else listOf(newItem)
        items.addAll(index, inserted)
        notifyItemRangeInserted(loadingOffset + index, inserted.size)
    }

    fun changeMessage(oldItem: MessageItem, newItem: MessageItem) {
        val index = indexOf(oldItem)
        if (index >= 0) {
            items[index] = newItem
            notifyItemChanged(loadingOffset + index)
        }
    }

    fun removeMessage(item: MessageItem) {
        val index = indexOf(item)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(loadingOffset + index)
        }
    }

    /** Solutions already offered can no longer be chosen. */
    fun disableSolutions() {
        items.forEachIndexed { index, item ->
            val solution = (item as? ChatMessageEntity)?.message?.solution
            if (solution != null && solution.isActive) {
                solution.isActive = false
                notifyItemChanged(loadingOffset + index)
            }
        }
    }

    fun clear() {
        items.clear()
        isListLoading = false
        isTyping = false
        notifyDataSetChanged()
    }

    fun showListLoading() {
        if (!isListLoading) {
            isListLoading = true
            notifyItemInserted(0)
        }
    }

    fun hideListLoading() {
        if (isListLoading) {
            isListLoading = false
            notifyItemRemoved(0)
        }
    }

    /** The typing row shows the avatar of whoever is typing. */
    fun showTyping(avatarUrl: String?) {
        typingAvatarUrl = avatarUrl
        if (isTyping) {
            notifyItemChanged(itemCount - 1)
        } else {
            isTyping = true
            notifyItemInserted(itemCount - 1)
        }
    }

    fun hideTyping() {
        if (isTyping) {
            isTyping = false
            notifyItemRemoved(itemCount)
        }
    }

    private fun indexOf(item: MessageItem): Int {
        val id = (item as? ChatMessageEntity)?.message?.id
        return if (id != null) {
            items.indexOfFirst { (it as? ChatMessageEntity)?.message?.id == id }
        } else {
            items.indexOf(item)
        }
    }

    companion object {
        // Message types as set by MessageTypeMapper and ChatMessageFactory.
        const val TYPE_OWN_TEXT = 0
        const val TYPE_OWN_FILE = 1
        const val TYPE_FOREIGN_TEXT = 2
        const val TYPE_FOREIGN_SOLUTION = 3
        const val TYPE_FOREIGN_FILE = 4
        const val TYPE_INFO = 5
        const val TYPE_TYPING = 7
        const val TYPE_LOADING = 8
    }
}
