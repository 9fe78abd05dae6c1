/*
 * Wraps a ProductSummary as a feed insertion tagged "product". The override narrows the return
 * type to Insertion<ProductSummary>.
 */
package store.panda.client.mapper

import store.panda.client.data.model.FeedItem
import store.panda.client.data.model.Insertion
import store.panda.client.data.model.ProductSummary

class ProductInsertionMapper : AbstractMapper<ProductSummary, Insertion<out FeedItem>>() {

    override fun map(value: ProductSummary): Insertion<ProductSummary> = Insertion("product", value)
}
