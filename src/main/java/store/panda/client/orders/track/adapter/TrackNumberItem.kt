/*
 * Track list row that pairs a track number with the id of its order.
 */
package store.panda.client.orders.track.adapter

class TrackNumberItem(val trackNumber: String, val orderId: String) : TrackItem(TrackItem.TYPE_NUMBER)
