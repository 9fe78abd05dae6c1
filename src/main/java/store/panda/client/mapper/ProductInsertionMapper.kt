package store.panda.client.mapper

import store.panda.client.data.model.FeedItem
import store.panda.client.data.model.Insertion
import store.panda.client.data.model.Product2

class ProductInsertionMapper : AbstractMapper<Product2, Insertion<out FeedItem>>() {

    /**
     * Wraps the product unchanged, tagged with the string "product".
     */
    override fun map(value: Product2): Insertion<Product2> = Insertion("product", value)
}
