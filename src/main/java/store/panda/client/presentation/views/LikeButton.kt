/*
 * Compound view that inflates its own layout into itself and shows a like or dislike icon with a
 * counter. bindLikes formats the count, picks the icon, and then, based on selection, chooses one
 * of two tint colours for the icon and count plus a matching accessibility description. disable
 * stops taps on this view and, on API 23 and later, clears the container's foreground.
 */
package store.panda.client.presentation.views

import android.content.Context
import android.os.Build
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.presentation.util.ThousandsUtils

class LikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.viewContainer) lateinit var viewContainer: View
    @BindView(R.id.imageViewLike) lateinit var imageViewLike: ImageView
    @BindView(R.id.textViewLikesCount) lateinit var textViewLikesCount: TextView

    init {
        // Inflating into this before ButterKnife.bind lets the bind find the child views under
        // this layout.
        LinearLayout.inflate(getContext(), R.layout.button_like, this)
        ButterKnife.bind(this)
    }

    fun bindLikes(isSelected: Boolean, likesCount: Int, isDislike: Boolean) {
        val likesCountString: String;
        // The threshold is strictly greater than. For example, 150000 goes through ThousandsUtils
        // and the big-count format string, while exactly 100000 is printed as "100000".
        if (likesCount > 100000) {
            likesCountString = String.format(resources.getString(R.string.like_button_big_count), ThousandsUtils.getThousands(likesCount))
        } else {
            likesCountString = likesCount.toString()
        }
        textViewLikesCount.text = likesCountString
        imageViewLike.setImageResource(if (isDislike) R.drawable.ic_dislike else R.drawable.ic_like)

        // The two branches differ only in tint colour and in which description string is used.
        // Within each branch, isDislike again chooses between the dislike and like strings.
        if (isSelected) {
            imageViewLike.setColorFilter(ContextCompat.getColor(context, R.color.alice_blue_dark))
            textViewLikesCount.setTextColor(ContextCompat.getColor(context, R.color.alice_blue_dark))
            imageViewLike.contentDescription = context.getString(if (isDislike) R.string.description_remove_dislike_review else R.string.description_remove_like_review)
        } else {
            imageViewLike.setColorFilter(ContextCompat.getColor(context, R.color.link_water))
            textViewLikesCount.setTextColor(ContextCompat.getColor(context, R.color.link_water))
            imageViewLike.contentDescription = context.getString(if (isDislike) R.string.description_dislike_review else R.string.description_like_review)
        }
    }

    fun disable() {
        isClickable = false
        // View.setForeground exists only from API 23. On older devices the foreground is left as
        // it is.
        if (Build.VERSION.SDK_INT >= 23) {
            viewContainer.foreground = null
        }
    }
}
