/*
 * Fills a chat row that shows one text message: it sets the message text, a label that shows
 * either the time or the send status, and a bubble whose background depends on whether the message
 * is the user's own.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import ru.pandao.client.R
import store.panda.client.presentation.screens.chat.message.MessageViewHelper
import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity

/**
 * This class is open so that subclasses can add their own views. They call this bind first and
 * then change what it set.
 */
open class BaseTextViewHolder(itemView: View) : BaseViewHolder<ChatMessageEntity>(itemView) {

    @BindView(R.id.textViewTime) lateinit var textViewTime: TextView
    @BindView(R.id.viewMessageContainer) lateinit var viewMessageContainer: ViewGroup
    @BindView(R.id.textViewMessage) lateinit var textViewMessage: TextView

    override fun bind(entity: ChatMessageEntity, position: Int) {
        super.bind(entity, position)
        textViewMessage.text = entity.message.text
        MessageViewHelper.updateTimeStatus(textViewTime, position, entity.timestamp, entity.message.sendStatus)
        // The bubble is always requested, so padding and background are set again on every bind.
        // This replaces whatever a recycled view still held.
        MessageViewHelper.applyBubbleStyle(viewMessageContainer, entity.isOwn, true)
    }

}
