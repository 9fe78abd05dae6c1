/*
 * Shows one notification row in a list: a message, a date, an optional picture, a delivery-status
 * icon and a tap arrow. The adapter calls bind for each position, and bind runs six steps, each
 * setting its views on both branches so a recycled holder keeps no stale visibility or text from a
 * previous row. InboxNotification gets extra handling: the delivery icon, bold parts of the
 * message, and a picture container that always shows. For unviewed rows, a ValueAnimator fades the
 * background. The holder keeps that animator so a rebind or cancelAnimation can stop it.
 */
package store.panda.client.presentation.screens.notifications.tab

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.model.BaseModel
import store.panda.client.data.model.InboxNotification
import store.panda.client.data.model.Notification
import store.panda.client.presentation.util.DateFormatter
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.PriceFormatter

class NotificationViewHolder(itemView: View, private val dateFormatter: DateFormatter) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.imageViewArrow)
    lateinit var imageViewArrow: ImageView
    @BindView(R.id.imageViewDeliveryStatus)
    lateinit var imageViewDeliveryStatus: ImageView

    @BindView(R.id.imageViewPicture)
    lateinit var imageViewPicture: ImageView
    @BindView(R.id.textViewDate)
    lateinit var textViewDate: TextView
    @BindView(R.id.textViewMessage)
    lateinit var textViewMessage: TextView
    @BindView(R.id.viewContainer)
    lateinit var viewContainer: View

    /**
     * Holds the last background fade started by updateBackground. It is null until the first
     * unviewed row is bound.
     */
    private var animator: ValueAnimator? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * The adapter calls this through cancelAnimations for each attached holder, which stops any
     * pending or running fade.
     */
    fun cancelAnimation() {
        animator?.cancel()
    }

    /**
     * The order of the steps does not matter for correctness, because each step writes only its
     * own views. updateBackground cancels any earlier fade before it starts a new one.
     */
    fun bind(
        notification: Notification<out BaseModel?>,
        listener: ((Notification<out BaseModel?>) -> Unit)?
    ) {
        bindMessage(notification)
        bindDeliveryStatus(notification)
        updateBackground(notification)
        bindClickListener(notification, listener)
        bindDate(notification)
        bindPicture(notification)
    }

    private fun bindClickListener(notification: Notification<out BaseModel?>, listener: ((Notification<out BaseModel?>) -> Unit)?) {
        // A null content means there is nothing to open, so the arrow is hidden but still takes up
        // its space. The row is also made non-clickable.
        if (notification.content == null) {
            imageViewArrow.visibility = View.INVISIBLE
            itemView.isClickable = false
        } else {
            imageViewArrow.visibility = View.VISIBLE
            itemView.setOnClickListener(ItemClickListener(listener, notification))
        }
    }

    private fun bindDeliveryStatus(notification: Notification<out BaseModel?>) {
        // The smart cast to InboxNotification gives typed access to content.statusIcon.
        if (notification is InboxNotification) {
            imageViewDeliveryStatus.visibility = View.VISIBLE
            ImageLoader.loadRoundedAll(imageViewDeliveryStatus, notification.content.statusIcon, 24)
        } else {
            imageViewDeliveryStatus.visibility = View.INVISIBLE
        }
    }

    private fun bindPicture(notification: Notification<out BaseModel?>) {
        // The container is hidden only when there is no image and the row is not an inbox
        // notification. Inbox rows always keep it visible, even without an image.
        if (notification.image == null && notification !is InboxNotification) {
            viewContainer.visibility = View.GONE
        } else {
            viewContainer.visibility = View.VISIBLE
            ImageLoader.loadThumbnail(imageViewPicture, notification.image, R.drawable.ic_camera_placeholder)
        }
    }

    private fun bindMessage(notification: Notification<out BaseModel?>) {
        val message: CharSequence
        if (notification is InboxNotification) {
            // Bolds the fixed symbol string and the content id inside the message text. Other
            // notifications show their message as plain text.
            val spannableString = SpannableString(notification.message)
            PriceFormatter.boldSubstring(spannableString, "\u2116")
            PriceFormatter.boldSubstring(spannableString, notification.content.id)
            message = spannableString
        } else {
            message = notification.message
        }

        textViewMessage.text = message
    }


    private fun updateBackground(notification: Notification<out BaseModel?>) {
        // Holders are recycled, so a fade left over from a previous row could overwrite this row's
        // colour. Cancelling it first prevents that.
        animator?.cancel()
        val backgroundWhite = ContextCompat.getColor(itemView.context, R.color.white)
        val backgroundGhostWhite = ContextCompat.getColor(itemView.context, R.color.ghost_white)
        if (notification.isViewed) {
            itemView.setBackgroundColor(backgroundWhite)
        } else {
            // Unviewed notifications fade from ghost white to white after a delay
            itemView.setBackgroundColor(backgroundGhostWhite)
            val animator = ValueAnimator.ofObject(ArgbEvaluator(), backgroundGhostWhite, backgroundWhite)
            // The fade starts 2000 ms after binding and runs for 1000 ms, so an unviewed row is
            // fully white about 3 seconds after it appears.
            animator.startDelay = 2000
            animator.duration = 1000
            animator.addUpdateListener { itemView.setBackgroundColor(it.animatedValue as Int) }
            animator.start()
            this.animator = animator
        }
    }

    private fun bindDate(notification: Notification<out BaseModel?>) {
        textViewDate.text = dateFormatter.formatWithPattern(notification.createdAt, dateFormatter.getDateTimePattern())
    }

    /**
     * Captures the listener and the notification at bind time. If the listener is null, a tap does
     * nothing.
     */
    class ItemClickListener(private val listener: ((Notification<out BaseModel?>) -> Unit)?, private val notification: Notification<out BaseModel?>) : View.OnClickListener {

        override fun onClick(view: View) {
            listener?.invoke(notification)
        }
    }
}
