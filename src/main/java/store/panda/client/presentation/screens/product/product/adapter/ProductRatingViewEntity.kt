/*
 * Wraps a product and passes the fixed number 14 to IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.Product

data class ProductRatingViewEntity(val product: Product) : IndexHolder(14)
