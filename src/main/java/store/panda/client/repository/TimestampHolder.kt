/*
 * Holds one mutable timestamp, starting at zero; clear resets it to zero.
 */
package store.panda.client.repository

class TimestampHolder() {
    var timestamp: Long = 0L
        set(value) {
            field = value
        }

    fun clear() {
        timestamp = 0L
    }
}
