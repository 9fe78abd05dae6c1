/*
 * Callback a parent fragment implements to receive the chosen delivery address.
 */
package store.panda.client.presentation.screens.delivery

import store.panda.client.presentation.screens.delivery.info.DeliveryAddress

interface DeliveryVariantListener {
    fun onDeliverySelected(deliveryAddress: DeliveryAddress)
}
