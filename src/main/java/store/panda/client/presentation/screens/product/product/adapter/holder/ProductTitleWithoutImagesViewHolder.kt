/*
 * Binds the product title block: the title, the rating with its review count, the order count, and
 * up to three buy views for points, online payment and cash on delivery. bind sets the title and
 * calls bindRating. It then passes each buy view through bindBuyButton, which sets visibility from
 * the ProductPaymentModel and attaches a click that calls the matching ProductItemListener method.
 * The points view can be hidden again afterwards when the product has no points price.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.model.Product
import store.panda.client.form.ProductPaymentModel
import store.panda.client.presentation.screens.product.product.adapter.ImagePagerAdapter
import store.panda.client.presentation.screens.product.product.adapter.ProductItemListener
import store.panda.client.presentation.screens.product.product.adapter.ProductTitleWithoutImagesEntity
import store.panda.client.presentation.util.formatPlural

class ProductTitleWithoutImagesViewHolder(itemView: View, private val productInfoClickListener: ProductItemListener) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.appCompatTextViewProductTitle)
    lateinit var appCompatTextViewProductTitle: TextView
    @BindView(R.id.product_title_rating)
    lateinit var appCompatRatingBarProductRating: RatingBar
    @BindView(R.id.space)
    lateinit var spaceRating: View
    @BindView(R.id.appCompatTextViewProductRating)
    lateinit var appCompatTextViewProductRating: TextView
    @BindView(R.id.textViewOrderCount)
    lateinit var textViewOrderCount: TextView
    @BindView(R.id.buttonBuyForPoints)
    lateinit var buttonBuyForPoints: Button
    @BindView(R.id.viewBuyForPoints)
    lateinit var viewBuyForPoints: View
    @BindView(R.id.viewBuyOnline)
    lateinit var viewBuyOnline: View
    @BindView(R.id.viewBuyCod)
    lateinit var viewBuyCod: View

    private val imagesAdapter = ImagePagerAdapter(itemView.context)

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(entity: ProductTitleWithoutImagesEntity) {
        imagesAdapter.setImageUrls(entity.product.extraImages)
        imagesAdapter.setOnImageClickListener(productInfoClickListener)

        appCompatTextViewProductTitle.text = entity.product.title

        bindRating(entity.product, entity.isEnableRating)
        val productPaymentModel = entity.productPaymentModel
        // The points view must go through bindBuyButton before the price check below. That check
        // can only hide the view, so running it first would let bindBuyButton show the view again.
        bindBuyButton(viewBuyForPoints, "points", productPaymentModel) { productInfoClickListener.onBuyForPointsClick() }

        // Buying for points is offered only when the product has a positive points price
        if (entity.priceInPoints >= Float.MIN_VALUE) {
            // This branch sets the text but keeps the visibility that bindBuyButton chose. The
            // points amount is cut to Int for both the plural form and the number, so 12.7 points
            // are counted as 12.
            itemView.context.let {
                buttonBuyForPoints.text = it.resources.getQuantityString(R.plurals.plural_points_with_number,
                        entity.priceInPoints.toInt(), entity.priceInPoints.toInt())
            }
        } else {
            viewBuyForPoints.visibility = View.GONE
        }

        bindBuyButton(viewBuyOnline, "online", productPaymentModel) { productInfoClickListener.onBuyOnlineClick() }
        bindBuyButton(viewBuyCod, "cod", productPaymentModel) { productInfoClickListener.onBuyCodClick() }
    }

    private fun bindBuyButton(view: View, buttonName: String, productPaymentModel: ProductPaymentModel, action: () -> Unit) {
        // A method is shown when it is available and, if methods are restricted, also explicitly allowed
        val isCorrectBuyMethod = productPaymentModel.paymentEnabled && (productPaymentModel.enabledPaymentTypes.contains(buttonName) || productPaymentModel.blockDisabledPaymentTypes.not())
        // Example: paymentEnabled is true, enabledPaymentTypes is ["online"],
        // blockDisabledPaymentTypes is true, and secondaryPaymentTypes is ["online", "cod"].
        // Online is shown. Cod is hidden because it is not enabled while blocking is on. Points is
        // hidden because it is not in the secondary list.
        view.visibility = if (isCorrectBuyMethod && productPaymentModel.secondaryPaymentTypes.contains(buttonName)) View.VISIBLE else View.GONE
        // A new listener replaces the previous one on each bind, so a recycled holder calls the
        // action for its current entity.
        view.setOnClickListener(ActionClickListener(action))
    }

    private fun bindRating(product: Product, isEnableRating: Boolean) {
        // The rating is shown only when the flag is on and there is at least one review. The
        // stars, the review count text and the spacer all share this one condition.
        val ratingVisibility = isEnableRating && product.reviewsCount > 0

        if (ratingVisibility) {
            // Values are set only when the rating is shown. Hidden views keep values from an
            // earlier bind, but they are GONE.
            appCompatRatingBarProductRating.rating = product.rating

            itemView.context.let {
                appCompatTextViewProductRating.text = it.formatPlural(
                        R.plurals.plural_review, R.string.review_count_zero,
                        product.reviewsCount, product.reviewsCount)
            }
        }

        appCompatRatingBarProductRating.visibility = if (ratingVisibility) View.VISIBLE else View.GONE
        appCompatTextViewProductRating.visibility = if (ratingVisibility) View.VISIBLE else View.GONE
        spaceRating.visibility = if (ratingVisibility) View.VISIBLE else View.GONE

        // An order count of zero or less hides the line instead of showing an amount.
        if (product.ordersCount > 0) {
            textViewOrderCount.visibility = View.VISIBLE
            textViewOrderCount.text = itemView.context.resources.getQuantityString(R.plurals.plural_orders_amount
                    , product.ordersCount, product.ordersCount)
        } else {
            textViewOrderCount.visibility = View.GONE
        }

    }

    /**
     * Wraps the lambda as a View.OnClickListener and ignores the clicked view.
     */
    private class ActionClickListener(val action: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            action.invoke()
        }

    }
}
