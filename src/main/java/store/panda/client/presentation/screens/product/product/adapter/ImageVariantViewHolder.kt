/*
 * Renders an image-type product variant in the variant picker. A variant with a small image gets
 * that image loaded with 1 dp rounded corners; otherwise it gets a stub drawable tinted with the
 * variant's color string. The base bind in ParentViewHolder runs first. This class then sets the
 * accessibility description and shows a blocked overlay on the selected item.
 */
package store.panda.client.presentation.screens.product.product.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import timber.log.Timber
import ru.pandao.client.R
import store.panda.client.data.model.ProductParameterValue
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.UiUtils

class ImageVariantViewHolder(index: Int,
                             itemView: View,
                             selectionChangeListener: OnPositionSelectedListener,
                             selectionListener: ParentViewHolder.SelectionListener?) : ParentViewHolder(index, itemView, selectionChangeListener, selectionListener) {
    @BindView(R.id.imageViewVariant) lateinit var imageViewVariant: ImageView
    @BindView(R.id.viewBlocked) lateinit var viewBlocked: View

    override fun bind(productParameterValue: ProductParameterValue, index: Int, selected: Boolean) {
        super.bind(productParameterValue, index, selected)
        // A null or empty smallImage falls back to the color stub.
        if (TextUtils.isEmpty(productParameterValue.smallImage)) {
            try {
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse. The catch logs the error and leaves the image view as it was.
                val colorFilter = ContextCompat.getDrawable(itemView.context, R.drawable.ic_color_stub)
                colorFilter?.setColorFilter(Color.parseColor(productParameterValue.color), PorterDuff.Mode.SRC_ATOP)
                imageViewVariant.setImageDrawable(colorFilter)
            } catch (e: IllegalArgumentException){
                Timber.e(e)
            }

        } else {
            ImageLoader.loadRoundedAll(imageViewVariant, productParameterValue.smallImage, UiUtils.dpToPx(1))
        }

        imageViewVariant.contentDescription = productParameterValue.title
        // INVISIBLE rather than GONE keeps the overlay's layout space, so the item does not change
        // size between states.
        viewBlocked.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
