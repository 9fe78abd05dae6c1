/*
 * Pairs a list of product summaries with the id of the product they came from and passes 4 to
 * IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.ProductSummary

data class ProductSimilarEntity(
        val products: List<ProductSummary>,
        val sourceProductId: String
) : IndexHolder(4)
