/*
 * Loads older chat history as the user scrolls toward the start of the adapter. Positions are
 * counted from the adapter's end. The listener arms itself when the message count grows and calls
 * loadMore once the view is within five items of the start. updatePaging stores the offset and
 * size for the next request.
 */
package store.panda.client.presentation.screens.chat

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import store.panda.client.paging.PagingResult
import store.panda.client.presentation.screens.chat.message.MessagesAdapter

abstract class EndlessScrollListener(
        private val linearLayoutManager: LinearLayoutManager,
        private val chatAdapter: MessagesAdapter
) : RecyclerView.OnScrollListener() {

    companion object {
        // Number of items before the top of the history that triggers loading the next page
        private const val VISIBLE_THRESHOLD = 5
    }

    private var previousTotal = 0
    private var currentPage = 0
    private var isLoadingDone = true
    private var pageSize = 50

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = linearLayoutManager.itemCount
        val totalItems = chatAdapter.messageCount
        // Counts from the adapter's end: with 100 items and last visible position 99 this is 0.
        var firstVisibleItem = totalItemCount - 1 - linearLayoutManager.findLastVisibleItemPosition()

        // Arms only after the message count grows, so loadMore runs once per new batch.
        if (isLoadingDone && totalItems > previousTotal) {
            isLoadingDone = false
            previousTotal = totalItems
        }

        if (!isLoadingDone) {
            firstVisibleItem += VISIBLE_THRESHOLD
            // With 100 items and 10 children, this fires once the last visible position reaches 14
            // or lower.
            if (totalItemCount - visibleItemCount <= firstVisibleItem) {
                loadMore(PagingResult(currentPage, pageSize))
                isLoadingDone = true
            }
        }
    }

    fun updatePaging(result: PagingResult) {
        currentPage = result.offset
        pageSize = result.total
    }

    abstract fun loadMore(pagingResult: PagingResult)
}
