package store.panda.client.mapper

import store.panda.client.data.model.PagingResult
import store.panda.client.data.remote.misc.WrapperResponse

class PagedListMapper(private val mapper: ProductMapper2) : AbstractMapper<WrapperResponse, PagingResult>() {
    override fun map(value: WrapperResponse): PagingResult {
        // Only the items are mapped; total and offset pass through unchanged for paging.
        return mapper.map(value.list).let {
            PagingResult(it, value.total, value.offset)
        }
    }
}
