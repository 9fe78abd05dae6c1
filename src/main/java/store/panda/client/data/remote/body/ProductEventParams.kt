/*
 * Holds six nullable product-event fields privately, with no accessors, generated equality or
 * copy.
 */
package store.panda.client.data.remote.body

class ProductEventParams(
        private val shopId: String?,
        private val productId: String?,
        private val qid: String?,
        private val source: String?,
        private val bannerId: String?,
        private val categoryId: String?
)
