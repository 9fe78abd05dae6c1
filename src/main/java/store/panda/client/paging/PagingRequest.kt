/*
 * Offset and page size for one page load. hasOffset is true only when the offset is above zero.
 */
package store.panda.client.paging

data class PagingRequest(val offset: Int = 0, private val limit: Int = 50) {

    val hasOffset: Boolean
        get() {
            if (offset > 0) {
                return true
            }
            return false
        }
}
