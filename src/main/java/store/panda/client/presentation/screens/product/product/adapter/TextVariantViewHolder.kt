/*
 * Renders a text-type product variant. After the base bind, the title is shown in a color chosen
 * by selection state, and the padding and width are set by the title's length. Short titles get a
 * fixed width of 3 ems with no side padding; longer ones get equal padding on all sides and an
 * unbounded width.
 */
package store.panda.client.presentation.screens.product.product.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import butterknife.BindView
import ru.pandao.client.R
import store.panda.client.data.model.ProductParameterValue

class TextVariantViewHolder(index: Int,
                                 itemView: View,
                                 selectionChangeListener: OnPositionSelectedListener,
                                 selectionListener: ParentViewHolder.SelectionListener?) : ParentViewHolder(index, itemView, selectionChangeListener, selectionListener) {

    @BindView(R.id.textViewVariant) lateinit var textViewVariant: TextView

    override fun bind(productParameterValue: ProductParameterValue, index: Int, selected: Boolean) {
        super.bind(productParameterValue, index, selected)

        // getDimension returns pixels as a float, truncated here to whole pixels.
        val padding = itemView.resources.getDimension(R.dimen.product_parameter_view_padding).toInt()

        when {
            // Unselected items use brownish_grey and the selected item uses white_three.
            !selected -> textViewVariant.setTextColor(ContextCompat.getColor(itemView.context, R.color.brownish_grey))
            else -> textViewVariant.setTextColor(ContextCompat.getColor(itemView.context, R.color.white_three))
        }

        textViewVariant.text = productParameterValue.title


        // For example, "XL" (2 characters) gets the fixed 3-em width, while "XXL" (3 characters)
        // takes the padded branch.
        if (productParameterValue.title.length < 3){
            textViewVariant.setPadding(0, padding, 0, padding)
            textViewVariant.setEms(3)
        } else {
            // Holders are recycled, so this branch clears the width limits setEms may have left
            // from an earlier short title.
            textViewVariant.setPadding(padding, padding, padding, padding)
            textViewVariant.setMinimumWidth(0)
            textViewVariant.setMinWidth(0)
            textViewVariant.setMaxWidth(Int.MAX_VALUE)
        }
    }
}
