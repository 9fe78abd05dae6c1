/*
 * Maps the response list through ProductInsertionMapper.mapList and packs the mapped items with
 * the response's total and offset into a paging result.
 */
package store.panda.client.mapper

import store.panda.client.data.model.InsertionPagingResult
import store.panda.client.data.remote.misc.WrapperResponse

class PagedListMapper(private val mapper: ProductInsertionMapper) : AbstractMapper<WrapperResponse, InsertionPagingResult>() {
    override fun map(value: WrapperResponse): InsertionPagingResult {
        return mapper.mapList(value.list).let {
            InsertionPagingResult(it, value.total, value.offset)
        }
    }
}
