/*
 * Track list row that carries one delivery option and is tagged TYPE_DELIVERY_OPTION.
 */
package store.panda.client.orders.track.adapter

import store.panda.client.data.model.DeliveryOption

class DeliveryItem(val deliveryInfo: DeliveryOption) : TrackItem(TrackItem.TYPE_DELIVERY_OPTION)
