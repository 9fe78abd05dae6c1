/*
 * Builds the ordered rows of an order details screen. The order row always comes first. It is
 * followed by an address row and a delivery type row, and each of these is added only when its
 * text is non-empty.
 */
package store.panda.client.mapper

import android.text.TextUtils
import store.panda.client.data.model.OrderDetails
import store.panda.client.orders.details.model.DetailsAddressItem
import store.panda.client.orders.details.model.DetailsItem
import store.panda.client.orders.details.model.DetailsOrderItem
import store.panda.client.orders.details.model.DetailsTypeItem

class OrderItemsMapper(private val addressMapper: AddressFormatter) {
    fun buildOrderItems(orderDetails: OrderDetails): MutableList<DetailsItem> {
        val items = arrayListOf<DetailsItem>(DetailsOrderItem(orderDetails))

        // The formatter gets both the raw address and the full address and returns the text to
        // show.
        val address = addressMapper.formatAddress(orderDetails.rawAddress, orderDetails.address?.fullAddress)
        if (!TextUtils.isEmpty(address)) items.add(DetailsAddressItem(address))

        val deliveryInfoTitle = orderDetails.deliveryInfo?.title
        // The !! is reached only after a non-empty title has shown that deliveryInfo is not null.
        if (!TextUtils.isEmpty(deliveryInfoTitle)) items.add(DetailsTypeItem(deliveryInfoTitle, orderDetails.deliveryInfo!!.price))

        return items
    }
}
