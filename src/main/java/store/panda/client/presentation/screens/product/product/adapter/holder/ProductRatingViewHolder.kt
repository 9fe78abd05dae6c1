/*
 * Fills the product rating block: the overall rating as stars and as text, plus separate ratings
 * for description and delivery.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.presentation.screens.product.product.adapter.ProductRatingViewEntity

class ProductRatingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.product_title_rating)
    lateinit var appCompatRatingBarProductRating: RatingBar

    @BindView(R.id.textViewRatingProduct)
    lateinit var textViewRatingProduct: TextView

    @BindView(R.id.textViewRatingDescription)
    lateinit var textViewRatingDescription: TextView

    @BindView(R.id.textViewRatingDelivery)
    lateinit var textViewRatingDelivery: TextView

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(entity: ProductRatingViewEntity) {

        // The sub-ratings are turned into Float before toString. A whole value such as 4 therefore
        // shows as "4.0", in the same form as the overall rating text.
        textViewRatingDescription.text = entity.product.raitingOfDescription.toFloat().toString()
        textViewRatingDelivery.text = entity.product.raitingOfDelivery.toFloat().toString()
        textViewRatingProduct.text = entity.product.rating.toString()
        // The same Float value sets both the star bar and its text label.
        appCompatRatingBarProductRating.rating = entity.product.rating
    }
}
