/*
 * Callback through which the adapter asks for the next page.
 */
package store.panda.client.paging

interface LoadMoreListener {

    fun onPagingRequested(request: PagingRequest)
}
