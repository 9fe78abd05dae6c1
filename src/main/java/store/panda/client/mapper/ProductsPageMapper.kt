/*
 * Copies the list, total and offset of a ResultResponse straight into an InsertionPagingResult,
 * with no filtering or conversion.
 */
package store.panda.client.mapper

import store.panda.client.data.model.InsertionPagingResult
import store.panda.client.data.remote.misc.ResultResponse

class ProductsPageMapper : AbstractMapper<ResultResponse, InsertionPagingResult>() {
    override fun map(value: ResultResponse): InsertionPagingResult {
        return InsertionPagingResult(value.list, value.total, value.offset)
    }
}
