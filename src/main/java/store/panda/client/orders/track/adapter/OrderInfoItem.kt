/*
 * Track list info row holding a text, an optional post office and an optional listener.
 */
package store.panda.client.orders.track.adapter

import store.panda.client.data.model.PostOffice

class OrderInfoItem(val info: String, val order: PostOffice?, val action: TrackInfoAdapter.TrackListener?) :
    TrackItem(type = TrackItem.TYPE_INFO)
