/*
 * Shows a video block as its preview image, or as a plain colored background when there is no
 * preview. A tap passes the block's content to the listener, and the handler is cleared when there
 * is no content.
 */
package store.panda.client.presentation.screens.help.help.details

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.HelpBlock
import store.panda.client.presentation.util.ImageLoader

internal class BlockVideo(itemView: View, private val listener: MediaContentClickListener?) : RecyclerView.ViewHolder(itemView) {

    init {
        ButterKnife.bind(this, itemView)
    }

    @BindView(R.id.imageViewConnectUsAnswerImage)
    internal lateinit var imageViewConnectUsAnswerImage: ImageView

    fun bind(block: HelpBlock) {
        // Without a preview only a plain background is shown
        if (TextUtils.isEmpty(block.preview)) {
            // The drawable is cleared explicitly because a recycled holder may still be showing an
            // earlier preview.
            imageViewConnectUsAnswerImage.setImageDrawable(null)
            imageViewConnectUsAnswerImage.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white_two))
        } else {
            ImageLoader.loadPlaceholder(imageViewConnectUsAnswerImage, block.preview)
        }
        // As in the image block, a null content removes any click handler left over from a
        // previous bind.
        if (block.content != null) {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (listener != null) {
                        listener.onVideoClick(block.content)
                    }
                }
            })
        } else {
            itemView.setOnClickListener(null)
        }
    }
}
