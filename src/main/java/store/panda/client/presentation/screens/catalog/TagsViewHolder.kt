/*
 * Plain tag row that only applies the shared TagsViewBinder, with no extra views.
 */
package store.panda.client.presentation.screens.catalog

import android.os.Parcelable
import android.view.View

import store.panda.client.data.model.FilterTag

class TagsViewHolder(itemView: View) : BaseTagsViewHolder(itemView) {

    override fun bindTag(tag: FilterTag<out Parcelable>, listener: TagActionListener?) {
        tagsViewBinder.bind(tag, listener)
    }
}
