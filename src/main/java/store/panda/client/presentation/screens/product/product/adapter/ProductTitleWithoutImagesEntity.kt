/*
 * Bundles a product, a review draft, a rating flag, a price in points and a payment model, and
 * passes 10 to IndexHolder. The draft is private but still takes part in the generated equals,
 * hashCode and toString.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.Product
import store.panda.client.form.ProductPaymentModel
import store.panda.client.form.ReviewDraft

data class ProductTitleWithoutImagesEntity(
        val product: Product,
        private val productParams: ReviewDraft,
        val isEnableRating: Boolean,
        val priceInPoints: Float,
        val productPaymentModel: ProductPaymentModel) : IndexHolder(10)
