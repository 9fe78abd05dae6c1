/*
 * Binds a plain info row that shows only the message text, with no bubble, time label or avatar.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders

import android.view.View
import android.widget.TextView
import butterknife.BindView
import ru.pandao.client.R
import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity

class InfoMessageViewHolder(itemView: View) : BaseViewHolder<ChatMessageEntity>(itemView) {

    @BindView(R.id.textViewInfo) lateinit var textViewInfo: TextView

    override fun bind(entity: ChatMessageEntity, position: Int) {
        super.bind(entity, position)
        textViewInfo.text = entity.message.text
    }
}
