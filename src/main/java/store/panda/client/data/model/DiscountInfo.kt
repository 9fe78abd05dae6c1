/*
 * Discount feed item; initSinceVariable stamps initSince with the current Unix time in seconds.
 */
package store.panda.client.data.model

data class DiscountInfo(
        val title: String,
        val secondsLeft: Long?,
        val button: OptionalButton?,
        val description: Description,
        var initSince: Long
) : FeedItem {
    fun initSinceVariable() {
        initSince = System.currentTimeMillis() / 1000
    }
}
