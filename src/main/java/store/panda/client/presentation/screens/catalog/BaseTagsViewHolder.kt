/*
 * Base view holder for filter tag rows: subclasses render a FilterTag through the shared
 * TagsViewBinder and may add their own views.
 */
package store.panda.client.presentation.screens.catalog

import android.os.Parcelable
import android.support.v7.widget.RecyclerView
import android.view.View

import store.panda.client.data.model.FilterTag

abstract class BaseTagsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected val tagsViewBinder: TagsViewBinder = TagsViewBinder(itemView)

    abstract fun bindTag(tag: FilterTag<out Parcelable>, listener: TagActionListener?)
}
