/*
 * Offset and total item count from a loaded page, passed back to the adapter.
 */
package store.panda.client.paging

data class PagingResult(val offset: Int, val total: Int)
