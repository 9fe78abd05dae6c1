/*
 * Shows the header of the product variants screen: a rounded product image, the title and the
 * price. The entity chooses how the price is formatted.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.presentation.screens.product.product.adapter.ProductVariantsTitleEntity
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.PriceFormatter

class ProductVariantsTitleViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.imageProduct)
    lateinit var imageProduct: ImageView
    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView
    @BindView(R.id.textViewPrice)
    lateinit var textViewPrice: TextView

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(entity: ProductVariantsTitleEntity) {

        ImageLoader.loadWithRounding(imageProduct, entity.image, R.drawable.ic_insertion_placeholder)

        textViewTitle.text = entity.title

        // When enableFrom is true, the price goes through formatPriceWithLabel. Otherwise it goes
        // through formatPrice alone. Both calls use the text view's context.
        val string = if (entity.enableFrom) PriceFormatter.formatPriceWithLabel(entity.price, textViewPrice.context)
                else PriceFormatter.formatPrice(entity.price, textViewPrice.context)
        textViewPrice.text = string
    }
}
