/*
 * Shows an image block from a help answer. Tapping it passes the block's content to the listener,
 * and when there is no content the tap handler is removed.
 */
package store.panda.client.presentation.screens.help.help.details

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.HelpBlock
import store.panda.client.presentation.util.ImageLoader

internal class BlockImage(itemView: View, val listener: MediaContentClickListener?) : RecyclerView.ViewHolder(itemView) {
    init {
        ButterKnife.bind(this, itemView)
    }

    @BindView(R.id.imageViewConnectUsAnswerImage)
    internal lateinit var imageViewConnectUsAnswerImage: ImageView

    fun bind(block: HelpBlock) {
        ImageLoader.loadPlaceholder(imageViewConnectUsAnswerImage, block.content)
        // Holders are recycled, so the else branch is needed. Without it, a row that earlier
        // showed an image would keep that image's click handler.
        if (block.content != null) {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // With a null listener, the row still takes clicks but does nothing with them.
                    if (listener != null) {
                        listener.onImageClick(block.content)
                    }
                }
            })
        } else {
            itemView.setOnClickListener(null)
        }
    }
}
