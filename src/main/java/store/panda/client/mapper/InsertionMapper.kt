/*
 * Combines a list of insertions with a search result's paging figures into one
 * InsertionPagingResult. InsertionData bundles both inputs into the single mapped value. total and
 * offset come from productsData, not from the list.
 */
package store.panda.client.mapper

import store.panda.client.data.model.FeedItem
import store.panda.client.data.model.Insertion
import store.panda.client.data.model.InsertionPagingResult
import store.panda.client.data.remote.SearchResult

class InsertionMapper : AbstractMapper<InsertionMapper.InsertionData, InsertionPagingResult>() {
    override fun map(value: InsertionData): InsertionPagingResult {
        return InsertionPagingResult(value.list, value.productsData.total, value.productsData.offset)
    }

    data class InsertionData(
            val list: List<Insertion<out FeedItem>>,
            val productsData: SearchResult<*>
    )
}
