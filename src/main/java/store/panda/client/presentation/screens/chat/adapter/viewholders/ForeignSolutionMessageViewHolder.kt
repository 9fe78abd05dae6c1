/*
 * Binds a chat row for a message from the other side that carries a solution. The row has a title,
 * a nested list of options built by SolutionsAdapter, a time or status label and an avatar. The
 * nested RecyclerView is set up once per holder, and each bind gives it a new adapter. Option
 * selections go out through the listener passed to the constructor, which may be null.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.pandao.client.R
import store.panda.client.presentation.screens.chat.message.MessageViewHelper
import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity
import store.panda.client.presentation.screens.discussions.solution.SolutionSelectListener
import store.panda.client.presentation.screens.discussions.solution.SolutionsAdapter
import store.panda.client.presentation.util.ItemSpacingDecoration

class ForeignSolutionMessageViewHolder(itemView: View, private val solutionListener: SolutionSelectListener?
) : BaseViewHolder<ChatMessageEntity>(itemView) {

    @BindView(R.id.constraintLayoutContainer) lateinit var constraintLayoutContainer : View
    @BindView(R.id.textViewTime) lateinit var textViewTime: TextView
    @BindView(R.id.textViewMessage) lateinit var textViewMessage: TextView
    @BindView(R.id.imageViewAvatar) lateinit var imageViewAvatar: ImageView
    @BindView(R.id.recyclerViewSolutions) lateinit var recyclerView: RecyclerView

    /**
     * Kotlin runs the superclass constructor before this block, so recyclerView must already be
     * bound here. Placing this in bind would add one more spacing decoration on each rebind.
     */
    init {
        recyclerView.addItemDecoration(ItemSpacingDecoration(recyclerView.context))
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun bind(entity: ChatMessageEntity, position: Int) {
        super.bind(entity, position)

        MessageViewHelper.updateTimeStatus(textViewTime, position, entity.timestamp, entity.message.sendStatus)
        // The title and the options adapter are set only when the message has a solution.
        entity.message.solution?.let { solution ->
            textViewMessage.text = solution.title
            recyclerView.adapter = SolutionsAdapter(solution.options, solution.isActive, solutionListener)
        }
        // Padding goes on the message text and the bubble background goes on the whole container.
        // This way the bubble wraps both the title and the options list.
        MessageViewHelper.applyBubbleStyleWithList(textViewMessage, constraintLayoutContainer, entity.isOwn, true)
        MessageViewHelper.showAvatar(imageViewAvatar, entity.message.senderAvatarUrl, position)
        textViewMessage.requestLayout()
    }
}
