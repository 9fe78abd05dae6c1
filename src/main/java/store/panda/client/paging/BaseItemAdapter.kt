/*
 * RecyclerView adapter base that keeps items in a list and asks a listener for another page as
 * binding nears the end. Callers pass the server's offset and total in through updateFromResult.
 * Binding compares these with the item count, and loadTriggerCount stops the same page from being
 * requested twice.
 */
package store.panda.client.paging

import android.support.v7.widget.RecyclerView

abstract class BaseItemAdapter<D, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val items = ArrayList<D>()
    /**
     * The item count at which the last page request fired.
     */
    private var loadTriggerCount: Int = 0
    private val pageSize = 50
    private var offset: Int = 0
    /**
     * Because offset starts at 0, no paging happens until updateFromResult sets a positive offset.
     */
    private var total: Int = pageSize
    private var pagingListener: LoadMoreListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    fun setPagingListener(pagingListener: LoadMoreListener?) {
        this.pagingListener = pagingListener
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Request the next page once binding reaches the second half of the last page
        val isPagingAllowed = offset > 0 && offset < total && itemCount != loadTriggerCount
        // Example: offset 50, total 120 and 50 items. Binding position 26 sends PagingRequest(50,
        // 50) and stores 50. Later binds do not fire again until the item count changes.
        // Subclasses that override this method must call it to keep paging.
        if (isPagingAllowed && position > itemCount - pageSize / 2) {
            loadTriggerCount = itemCount
            pagingListener?.onPagingRequested(PagingRequest(offset, pageSize))
        }
    }

    open fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun updateFromResult(result: PagingResult) {
        offset = result.offset
        total = result.total
    }

    fun setItems(items: List<D>?) {
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    open fun getItem(position: Int): D {
        return items[position]
    }

    /**
     * This method does not notify the adapter; the caller has to.
     */
    protected fun addItems(items: List<D>) {
        if (items.isEmpty()) {
            return
        }
        this.items.addAll(items)
    }

    fun removeItem(item: D) {
        val index = items.indexOf(item)
        items.removeAt(index)
        // This keeps loadTriggerCount in step with the shrunken item count, so the guard still
        // blocks a repeat request for the same page.
        loadTriggerCount--
        notifyItemRemoved(index)
    }
}
