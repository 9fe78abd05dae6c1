/*
 * Adapts a list of notifications to NotificationViewHolder rows. It inflates the row layout and
 * hands each holder the shared DateFormatter and the current click listener. It can also stop the
 * background fades of the rows now on screen.
 */
package store.panda.client.presentation.screens.notifications.tab

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.pandao.client.R

import store.panda.client.data.model.BaseModel
import store.panda.client.data.model.Notification
import store.panda.client.paging.BaseItemAdapter
import store.panda.client.presentation.util.DateFormatter

class NotificationsAdapter(private val dateFormatter: DateFormatter) : BaseItemAdapter<Notification<out BaseModel?>, NotificationViewHolder>() {

    private var itemClickListener: ((Notification<out BaseModel?>) -> Unit)? = null

    /**
     * The listener is read at bind time, so setting it later affects only rows bound after that.
     */
    fun setItemClickListener(listener: ((Notification<out BaseModel?>) -> Unit)?) {
        this.itemClickListener = listener
    }

    fun cancelAnimations(recyclerView: RecyclerView) {
        // Visits every item index, but only positions that have an attached holder give a non-null
        // result. The others are skipped by the safe cast.
        items.forEachIndexed { index, _ -> (recyclerView.findViewHolderForAdapterPosition(index) as? NotificationViewHolder)?.cancelAnimation() }
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Runs the base adapter's own binding first, then fills the row.
        super.onBindViewHolder(holder, position)
        holder.bind(items[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return NotificationViewHolder(itemView, dateFormatter)
    }
}
