/*
 * Holds the shared styling for chat rows: bubble padding and background, a label for time or send
 * status, and the avatar. Row holders call these functions during bind. Each function sets every
 * property it touches in both branches, which clears values left over from a recycled view.
 * @JvmStatic lets Java call them as static methods.
 */
package store.panda.client.presentation.screens.chat.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.support.v7.content.res.AppCompatResources
import ru.pandao.client.R
import store.panda.client.data.model.ChatMessage
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.UiUtils
import java.util.Date

object MessageViewHelper {

    @JvmStatic
    fun applyBubbleStyleWithList(messageView: View, listView: View, isOwn: Boolean, showBubble: Boolean) {
        setBubblePadding(messageView, showBubble)
        setBubbleBackground(listView, isOwn, showBubble)
    }

    private fun setBubbleBackground(view: View, isOwn: Boolean, showBubble: Boolean) {
        if (showBubble) {
            // Own messages get the user drawable and all others get the operator drawable. Without
            // a bubble the background is cleared.
            view.setBackgroundResource(if (isOwn) R.drawable.bg_message_user else R.drawable.bg_message_operator)
        } else {
            view.background = null
        }
    }

    @JvmStatic
    fun applyBubbleStyle(messageView: View, isOwn: Boolean, showBubble: Boolean) {
        setBubblePadding(messageView, showBubble)
        setBubbleBackground(messageView, isOwn, showBubble)
    }

    private fun setBubblePadding(view: View, showBubble: Boolean) {
        // getDimension returns pixels as a float, and toInt drops the fraction, so 12.75 becomes
        // 12.
        val paddingLeftRight = view.resources.getDimension(R.dimen.chat_bubble_padding_left_right).toInt()
        val paddingTopBottom = view.resources.getDimension(R.dimen.chat_bubble_padding_top_bottom).toInt()

        if (showBubble) {
            view.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom)
        } else {
            // With zero padding the content sits flush when no bubble is drawn.
            view.setPadding(0, 0, 0, 0)
        }
    }

    @JvmStatic
    fun updateTimeStatus(textViewTime: TextView, position: Int, timestamp: Long, status: ChatMessage.SendStatus) {
        when (status) {
            ChatMessage.SendStatus.SENT -> {
                // For SENT, only position 0 shows the formatted time. Other positions are set to
                // INVISIBLE rather than GONE, so they keep the label's space.
                if (position == 0) {
                    textViewTime.visibility = View.VISIBLE
                    textViewTime.text = UiUtils.formatTime(Date(timestamp))
                    // Clears any error or sending icon left from an earlier status on this view.
                    textViewTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    textViewTime.visibility = View.INVISIBLE
                }
            }
            ChatMessage.SendStatus.ERROR -> {
                textViewTime.visibility = View.VISIBLE
                // ERROR and SENDING show only an icon at the left of the label, with the text
                // cleared.
                textViewTime.text = null
                textViewTime.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(textViewTime.context, R.drawable.ic_chat_message_error), null, null, null)
            }
            ChatMessage.SendStatus.SENDING -> {
                textViewTime.visibility = View.VISIBLE
                textViewTime.text = null
                textViewTime.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(textViewTime.context, R.drawable.ic_sending), null, null, null)
            }
        }
    }

    @JvmStatic
    fun showAvatar(imageViewAvatar: ImageView, avatarUrl: String?, position: Int) {
        // Follows the same position rule as the SENT time. Only position 0 loads the image,
        // passing R.drawable.ic_user to ImageLoader. Other positions stay INVISIBLE so the
        // avatar's space is kept.
        if (position == 0) {
            imageViewAvatar.visibility = View.VISIBLE
            ImageLoader.loadSizedPlain(imageViewAvatar, avatarUrl, R.drawable.ic_user)
        } else {
            imageViewAvatar.visibility = View.INVISIBLE
        }
    }


}
