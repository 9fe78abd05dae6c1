/*
 * Wraps a product and passes the fixed number 2 to IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.Product

data class ProductShopEntity(val product: Product) : IndexHolder(2)
