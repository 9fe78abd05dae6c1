/*
 * Fills one product card: the image or a blurred placeholder, the title, the current and
 * struck-through old price, and a discount badge. bind runs bindImage and then bindPrices, and
 * both reset every view they touch, since a recycled holder still shows the previous product.
 * Which old-price view is used depends on whether the product is sold for points. The badge space
 * depends on the list-wide discount flag from the adapter.
 */
package store.panda.client.presentation.screens.products.adapter.products

import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.ProductSummary
import store.panda.client.presentation.products.insertion.InsertionListener
import store.panda.client.presentation.products.insertion.OrderTrackTouchListener
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.PriceFormatter
import store.panda.client.presentation.util.UiUtils

class InsertionProductViewHolder(itemView: View, private val clickListener: InsertionListener?) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.textViewSpace)
    lateinit var textViewSpace: TextView
    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView
    @BindView(R.id.imageViewProductImage)
    lateinit var imageViewProductImage: ImageView
    @BindView(R.id.textViewProductPrice)
    lateinit var textViewProductPrice: TextView
    @BindView(R.id.textViewProductOldPrice)
    lateinit var textViewProductOldPrice: TextView
    @BindView(R.id.textViewTopProductOldPrice)
    lateinit var textViewTopProductOldPrice: TextView
    @BindView(R.id.textViewDiscount)
    lateinit var textViewDiscount: TextView
    @BindView(R.id.view_adult_block)
    lateinit var viewAdultContent: View

    init {
        ButterKnife.bind(this, itemView)

        // Strike-through is set once here because these views only ever show old prices.
        textViewProductOldPrice.paintFlags = textViewProductOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        textViewTopProductOldPrice.paintFlags = textViewTopProductOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        itemView.setOnTouchListener(OrderTrackTouchListener())
    }

    fun bind(product: ProductSummary, hasDiscount: Boolean, isAllowed: Boolean, markers: EventMarkers) {
        bindImage(product, isAllowed, markers)
        bindPrices(product, hasDiscount)
    }

    private fun bindImage(product: ProductSummary, isAllowed: Boolean, markers: EventMarkers) {
        if (isAllowed) {
            ImageLoader.loadCropped(imageViewProductImage, product.image, R.drawable.ic_insertion_placeholder)
            viewAdultContent.visibility = View.GONE
        } else {
            imageViewProductImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.blurred_content))
            viewAdultContent.visibility = View.VISIBLE
        }
        // A new lambda on each bind captures the current product and markers, replacing the
        // recycled holder's previous click target.
        itemView.setOnClickListener({
            clickListener?.onProductTracked(product, markers)
        })

        textViewTitle.text = product.title
    }

    private fun bindPrices(product: ProductSummary, hasDiscount: Boolean) {
        val context = itemView.context
        // Both old-price views start hidden so that only the one chosen below is visible, even
        // after recycling.
        textViewProductOldPrice.visibility = View.GONE
        textViewTopProductOldPrice.visibility = View.GONE

        // Elvis binds tighter than the comparison, so a null discount price counts as 0 and falls
        // to the else branch. Only a price above the smallest normal float shows a discounted
        // price. Example: a minDiscountPrice.price of 80 with a minPrice of 100 shows 100 struck
        // through and 80 as the price; a price of 0 shows just 100.
        if (product.minDiscountPrice?.price ?: 0f > java.lang.Float.MIN_NORMAL) {

            val textView = if (product.isProductForPoints) textViewTopProductOldPrice else textViewProductOldPrice
            UiUtils.setPriceAccessibility(textView, true, false)
            textView.visibility = View.VISIBLE
            textView.text = PriceFormatter.formatPrice(product.minPrice, context)
            textViewProductPrice.text = PriceFormatter.formatPrice(product.minDiscountPrice, context)
            UiUtils.setPriceAccessibility(textViewProductPrice, true, true)
        } else {
            textViewProductPrice.text = PriceFormatter.formatPrice(product.minPrice, context)
            UiUtils.setPriceAccessibility(textViewProductPrice, false, false)
        }
        // The colour is set outside both branches, so it is refreshed on every bind.
        textViewProductPrice.setTextColor(ContextCompat.getColor(context, if (product.isProductForPoints) R.color.dark_sky_blue else R.color.greyish_brown))

        if (product.discount > 0) {
            textViewDiscount.text = context.getString(R.string.product_discount, product.discount)
            textViewDiscount.visibility = View.VISIBLE
            textViewSpace.visibility = View.GONE
        } else {
            textViewDiscount.visibility = View.GONE
            // INVISIBLE keeps the spacer's layout space when another product in the list has a
            // discount, while GONE drops it when none do.
            textViewSpace.visibility = if (hasDiscount) View.INVISIBLE else View.GONE
        }
    }
}
