/*
 * Builds a ChangeCartParams request that adds one unit of the selected product variant to the
 * cart. It picks the points price or the money price by payment type, and copies the analytics
 * markers into the request when they are present.
 */
package store.panda.client.mapper

import store.panda.client.data.remote.body.ChangeCartParams

class CartParamsRequestMapper : AbstractMapper<CartParamsModel, ChangeCartParams>() {

    override fun map(value: CartParamsModel): ChangeCartParams {
        // A variant with no selected inventory group has no price or warehouse, so mapping fails
        // here instead of building an incomplete request.
        val variantInventoryGroup = value.stateModel.selectedInventoryGroup ?: throw IllegalStateException()

        val pointsPrice = variantInventoryGroup.points
        val selectedPrice = if (value.pointsPayment) pointsPrice else variantInventoryGroup.price
        val currency = selectedPrice?.currency

        return ChangeCartParams().apply {
            productVariantId = value.stateModel.productVariant?.id
            operation = "inc"
            amount = 1
            promoId = value.productScreenModel.product.promoId
            productId = value.productScreenModel.product.id
            this.currency = currency
            warehouseId = variantInventoryGroup.warehouseId
            deliveryVariantId = value.stateModel.selectedDeliveryInfoId
            paymentType = value.paymentType

            // For POINT currency the request is version 2. pointsPrice keeps the selected price
            // only when paying with points and that price is above Float.MIN_VALUE, so it must be
            // positive. A null or zero price falls back to the money price.
            if ("POINT" == currency) {
                version = 2

                this.pointsPrice = if (value.pointsPayment && (selectedPrice?.price ?: 0f) > Float.MIN_VALUE)
                    selectedPrice?.price else variantInventoryGroup.price?.price
            }

            value.markers?.let {
                qid = it.screen
                source = it.code
                bannerId = it.variant
                shopId = it.brand
                productPosition = it.action

                // categoryId is set from the marker's productId only when the source code is
                // "category".
                if ("category" == it.code) categoryId = it.productId
            }
        }
    }
}
