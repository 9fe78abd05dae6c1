/*
 * Holds one warehouse stock group and the chosen delivery id, passing 1 to IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.WarehouseStock

data class ProductDeliveryButtonsEntity(
    val inventoryGroup: WarehouseStock,
    val selectedDeliveryInfoId: String?
) : IndexHolder(1)
