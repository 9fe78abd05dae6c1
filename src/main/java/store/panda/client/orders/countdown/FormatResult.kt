/*
 * Countdown text plus whether the deadline is still ahead.
 */
package store.panda.client.orders.countdown

data class FormatResult(val text: String, val validTime: Boolean)
