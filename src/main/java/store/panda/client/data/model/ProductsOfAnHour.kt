/*
 * Timed promo feed item whose mutable initSince holds a Unix time.
 */
package store.panda.client.data.model

data class ProductsOfAnHour(
        val promoId: String,
        val title: String,
        val secondsLeft: Long,
        val list: List<ProductSummary>,
        var initSince: Long
) : FeedItem {
    fun initSinceVariable() {
        // Dividing milliseconds by 1000 stores whole seconds, matching secondsLeft's unit.
        initSince = System.currentTimeMillis() / 1000
    }
}
