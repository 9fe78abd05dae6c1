/*
 * Turns a DeliveryInfo into list items through the mapper and handles preview, final choice and
 * closing for the delivery view. Both selection paths first update the model's note and carrier in
 * updateInventory and redraw the list, then resolve the selection into a DeliveryAddress for the
 * view. Only chooseVariant also closes the sheet. Every method uses the view, so it must be
 * attached before any call.
 */
package store.panda.client.presentation.screens.delivery

import store.panda.client.mapper.DeliveryMapper
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.screens.delivery.list.adapter.DeliveryAdapter.DeliverySelection
import store.panda.client.presentation.screens.delivery.info.DeliveryInfo

class DeliveryPresenter(private val mapper: DeliveryMapper) : BasePresenter<DeliveryView>() {

    fun showInventory(model: DeliveryInfo) {
        view.setData(mapper.buildDeliveryItems(model))
    }

    fun chooseVariant(inventoryModel: DeliveryInfo, variantModel: DeliverySelection) {
        updateInventory(inventoryModel, variantModel, false)
        val address = mapper.findSelectedOption(inventoryModel, variantModel)
        view.showDeliveryDetails(address)
        // Closes only after the details have been delivered, so the listener gets the address
        // before dismissal.
        view.showEmptyState()
    }

    fun close() {
        view.showEmptyState()
    }

    fun previewVariant(inventoryModel: DeliveryInfo, variantModel: DeliverySelection) {
        updateInventory(inventoryModel, variantModel, true)
        val address = mapper.findSelectedOption(inventoryModel, variantModel)
        view.showDeliveryDetails(address)
    }

    // A preview keeps the current selection when it already points to the same warehouse
    private fun updateInventory(inventoryModel: DeliveryInfo, variantModel: DeliverySelection, isPreview: Boolean) {
        // Example: with note "w1", a preview for warehouseId "w1" keeps the current carrier. A
        // preview for "w2", or any final choice, writes the new warehouse and shipment ids.
        if (inventoryModel.note == null ||
                inventoryModel.note != variantModel.warehouseId || !isPreview) {
            inventoryModel.setNoteAndCarrier(variantModel.warehouseId, variantModel.shipmentId)
        }
        view.setData(mapper.buildDeliveryItems(inventoryModel))
    }

    override fun onDetach() {
    }
}
