package store.panda.client.mapper

import store.panda.client.data.model.PagingResult
import store.panda.client.data.remote.misc.ResultResponse

class ProductsPageMapper : AbstractMapper<ResultResponse, PagingResult>() {
    override fun map(value: ResultResponse): PagingResult {
        // Passes the list and paging fields through unchanged.
        return PagingResult(value.list, value.total, value.offset)
    }
}
