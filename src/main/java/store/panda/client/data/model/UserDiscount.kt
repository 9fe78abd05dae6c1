/*
 * Describes a user discount offer; initSinceVariable sets initSince to the current time.
 */
package store.panda.client.data.model

data class UserDiscount(val title: String, val secondsLeft: Long, val displayDuration: Long, val percent: Int?, val id: String?, var initSince: Long) {

    fun initSinceVariable() {
        // Stores Unix time in whole seconds, with milliseconds dropped by integer division.
        initSince = System.currentTimeMillis() / 1000
    }
}
