/*
 * Tag row that adds a label image to the common tag binding. Its views are bound once, when the
 * holder is created.
 */
package store.panda.client.presentation.screens.catalog

import android.os.Parcelable
import android.view.View
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.model.FilterTag

class LabeledTagsViewHolder(itemView: View) : BaseTagsViewHolder(itemView) {

    @BindView(R.id.image_view_tag_label)  lateinit var labelView: ImageView

    init {
        ButterKnife.bind(this, itemView)
    }


    override fun bindTag(tag: FilterTag<out Parcelable>, listener: TagActionListener?) {
        tagsViewBinder.bind(tag, listener)

        // tagIconLabel is used as a drawable resource id and loaded through AppCompatResources.
        labelView.setImageDrawable(android.support.v7.content.res.AppCompatResources.getDrawable(labelView.getContext(), tag.tagIconLabel))
    }
}
