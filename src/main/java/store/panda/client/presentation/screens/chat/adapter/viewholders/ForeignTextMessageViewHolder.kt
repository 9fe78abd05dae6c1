/*
 * Adds an avatar and a toggle to the base text row for messages from the other side. The toggle
 * swaps the shown text between the translation and the original. The base bind shows the
 * translated text first. This bind then resets the toggle to its show-original label, so the label
 * matches the text on a recycled view. Each tap flips both the text and the label and sends an
 * analytics event with the order id.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.pandao.client.R
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.presentation.screens.chat.message.MessageViewHelper
import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity

class ForeignTextMessageViewHolder(itemView: View) : BaseTextViewHolder(itemView) {

    @BindView(R.id.textViewSwitchTranslation) lateinit var textViewSwitchTranslation: TextView
    @BindView(R.id.imageViewAvatar) lateinit var imageViewAvatar: ImageView

    override fun bind(entity: ChatMessageEntity, position: Int) {
        super.bind(entity, position)

        val context = itemView.context

        // The toggle appears only when an original text exists. Without one, the shown text is the
        // only version.
        textViewSwitchTranslation.visibility = if (entity.message.originalText == null) View.GONE else View.VISIBLE
        // This label must match the state that super.bind leaves, which is the translated text.
        // The click handler reads this label to decide which version is on screen.
        textViewSwitchTranslation.text = context.getString(R.string.chat_message_show_original)
        // Each bind replaces the previous listener, so the handler always captures the entity of
        // the current bind.
        textViewSwitchTranslation.setOnClickListener {
            // 根据按钮上的文字判断当前显示的是译文还是原文
            if (textViewSwitchTranslation.text == context.getString(R.string.chat_message_show_original)) {
                textViewMessage.text = entity.message.originalText
                textViewSwitchTranslation.text = context.getString(R.string.chat_message_show_translation)
                // Example: the label reads show-original, so a tap shows originalText, changes the
                // label to show-translation and records ACTION_SHOW_ORIGINAL_MESSAGE. A second tap
                // restores message.text and the show-original label.
                Analytics.trackEventWithAttributes(
                        Analytics.AnalyticsEventType.ACTION_SHOW_ORIGINAL_MESSAGE,
                        Parameter("order_id", entity.message.orderId))
            } else {
                textViewMessage.text = entity.message.text
                textViewSwitchTranslation.text = context.getString(R.string.chat_message_show_original)
                Analytics.trackEventWithAttributes(
                        Analytics.AnalyticsEventType.ACTION_SHOW_TRANSLATED_MESSAGE,
                        Parameter("order_id", entity.message.orderId))
            }
        }

        textViewMessage.requestLayout()
        MessageViewHelper.showAvatar(imageViewAvatar, entity.message.senderAvatarUrl, position)
    }
}
