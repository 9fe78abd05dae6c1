/*
 * Pairs a product with a review draft and passes 0 to IndexHolder, the same number
 * ProductVariantsTitleEntity passes.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.Product
import store.panda.client.form.ReviewDraft

data class ProductTitleEntity(val product: Product, val productParams: ReviewDraft) : IndexHolder(0)
