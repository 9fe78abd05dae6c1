/*
 * Track list title row holding a title string and a price, tagged TYPE_TITLE.
 */
package store.panda.client.orders.track.adapter

import store.panda.client.data.model.DeliveryOption
import store.panda.client.data.model.Price

class TitlePriceItem(val title: String, deliveryInfo: DeliveryOption, val price: Price) :
    TrackItem(type = TrackItem.TYPE_TITLE)
