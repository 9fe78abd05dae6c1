/*
 * Fills one tag row: it picks an icon source, shows or hides the delete button and sets the title
 * text. bind runs on each row bind and attaches a DeleteClickListener, which holds the tag and
 * forwards taps to the TagActionListener.
 */
package store.panda.client.presentation.screens.catalog

import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.model.Category
import store.panda.client.data.model.FilterTag
import store.panda.client.presentation.util.IconBinder
import store.panda.client.presentation.util.ImageLoader

class TagsViewBinder(itemView: View) {
    @BindView(R.id.text_view_tag_title) lateinit var textViewTagTitle: TextView
    @BindView(R.id.image_view_tag_icon) lateinit var imageViewTagIcon: ImageView
    @BindView(R.id.image_button_tag_delete) lateinit var imageButtonTagDelete: ImageButton

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(tag: FilterTag<out Parcelable>, listener: TagActionListener?) {
        val tagIconVisibility: Int
        // Icon precedence is a category icon for types 3 or 6, then a loaded iconUrl, then a
        // hidden icon. For example, a type 6 tag with Category content uses the category icon even
        // if iconUrl is set.
        if (hasCategoryIconForTag(tag)) {
            tagIconVisibility = View.VISIBLE
        } else if (!tag.iconUrl.isNullOrEmpty()) {
            tagIconVisibility = View.VISIBLE
            ImageLoader.loadHalfScreen(imageViewTagIcon, tag.iconUrl)
        } else {
            tagIconVisibility = View.GONE
        }
        imageViewTagIcon.setVisibility(tagIconVisibility)

        // INVISIBLE, unlike GONE, keeps the button's space, so the row layout stays the same for
        // tags that cannot be deleted.
        imageButtonTagDelete.setVisibility(if (tag.isDeletable) View.VISIBLE else View.INVISIBLE)
        // A new listener is set on every bind, so a recycled row never keeps the previous tag.
        imageButtonTagDelete.setOnClickListener(DeleteClickListener(tag, listener))
        // Falls back to parentTitle when title is null or empty.
        textViewTagTitle.setText(if (!TextUtils.isEmpty(tag.title)) tag.title else tag.parentTitle)
    }

    // The category icon is bound for any category content, but only counts for tag types 3 and 6
    private fun hasCategoryIconForTag(tag: FilterTag<*>): Boolean {
        val isProductTag = tag.type == 3
        val isBrandProductTag = tag.type == 6
        val content = tag.content
        val withCategoryIcon = if (content is Category) IconBinder.bindIcon(imageViewTagIcon, content) else false
        return (isProductTag || isBrandProductTag) && withCategoryIcon
    }

    private class DeleteClickListener(private val tag: FilterTag<out Parcelable>,
                                      private val listener: TagActionListener?) : View.OnClickListener {

        override fun onClick(view: View) {
            listener?.onTagDelete(tag)
        }
    }
}
