/*
 * Base class for track list rows, where the integer type tells which row kind an item is.
 */
package store.panda.client.orders.track.adapter

open class TrackItem(val type: Int) {
    companion object {
        const val TYPE_INFO = 0
        const val TYPE_TITLE = 1
        const val TYPE_STATE = 2
        const val TYPE_NUMBER = 3
        const val TYPE_DELIVERY_OPTION = 4
    }
}
