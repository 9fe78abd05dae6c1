/*
 * Wraps one ProductFeatureInfo as a row item, passing 13 to IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.ProductFeatureInfo

data class ProductFeatureInfoEntity(val productFeatureInfo: ProductFeatureInfo) : IndexHolder(13)
