/*
 * Renders a help page's blocks as a RecyclerView list, choosing a text, image or video row for
 * each block from its type string. setBlocks replaces the whole list and redraws it.
 * getItemViewType maps each block to a view type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder binds the block at that position. The media click listener is handed to
 * image and video holders only when they are created, so it must be set before the list is first
 * laid out.
 */
package store.panda.client.presentation.screens.help.help.details

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.data.model.HelpBlock

class PageDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val blocks: MutableList<HelpBlock> = ArrayList()
    /**
     * Null until set; holders created before it is set keep the value they were given at
     * construction.
     */
    private var mediaClickListener: MediaContentClickListener? = null

    fun setMediaContentClickListener(onMediaContentClickListener: MediaContentClickListener) {
        this.mediaClickListener = onMediaContentClickListener
    }

    /**
     * Unknown types fall back to the text row, e.g. a block typed "audio" is rendered as text.
     */
    override fun getItemViewType(position: Int): Int {
        return when (blocks[position].type) {
            "text" -> TYPE_TEXT
            "image" -> TYPE_IMAGE
            "video" -> TYPE_VIDEO
            else -> TYPE_TEXT
        }
    }

    /**
     * Null clears the list and shows nothing; a full redraw follows in every case.
     */
    fun setBlocks(blocks: List<HelpBlock>?) {
        this.blocks.clear()
        if (blocks != null) {
            this.blocks.addAll(blocks)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TEXT -> BlockText(LayoutInflater.from(parent.context).inflate(R.layout.item_connect_us_answer_text, parent, false))
            TYPE_IMAGE -> BlockImage(LayoutInflater.from(parent.context).inflate(R.layout.item_connect_us_answer_image, parent, false), mediaClickListener)
            TYPE_VIDEO -> BlockVideo(LayoutInflater.from(parent.context).inflate(R.layout.item_connect_us_answer_video, parent, false),  mediaClickListener)
            else -> throw UnsupportedOperationException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_TEXT -> (holder as BlockText).bind(blocks[position])
            TYPE_IMAGE -> (holder as BlockImage).bind(blocks[position])
            TYPE_VIDEO -> (holder as BlockVideo).bind(blocks[position])

        }
    }

    override fun getItemCount(): Int {
        return blocks.size
    }

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_IMAGE = 1
        private const val TYPE_VIDEO = 2
    }
}
