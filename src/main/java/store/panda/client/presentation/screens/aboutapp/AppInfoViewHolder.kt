/*
 * Binds one AppInfoEntity to the item_app_info views through ButterKnife. It shows the title,
 * shows the subtitle only when present, and toggles the notification marker. Taps are reported to
 * the listener passed in at construction.
 */
package store.panda.client.presentation.screens.aboutapp

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder

class AppInfoViewHolder(
        itemView: View,
        private val listener: AppInfoClickListener?)
    : BaseViewHolder<AppInfoEntity>(itemView) {

    @BindView(R.id.title) lateinit var textViewTitle: TextView
    @BindView(R.id.subtitle) lateinit var textViewSubtitle: TextView
    @BindView(R.id.notification_view) lateinit var viewNotification: View

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(entity: AppInfoEntity) {
        textViewTitle.text = entity.title
        textViewSubtitle.text = entity.subtitle
        // A null subtitle hides the view entirely, while an empty string still shows it.
        textViewSubtitle.visibility = if (entity.subtitle == null) View.GONE else View.VISIBLE
        viewNotification.visibility = if (entity.isNotificationVisible) View.VISIBLE else View.GONE

        // The click handler is replaced on every bind, so a recycled holder reports its current
        // entity. With a null listener a tap does nothing.
        itemView.setOnClickListener { listener?.onAppInfoClicked(entity) }
    }
}
