/*
 * Works out which variant the parameter choices point to, which values to block and which price to
 * report. dataForComputatuion maps each parameter group id to its value ids, and each value to the
 * ids of the variants that have it. All state is read and written on ProductVariantStateModel.
 * updateProductState fills blockedIds, the variant, and the inventory and delivery fields, then
 * reports a price. refreshSelection then copies the variant's first values into the selections,
 * and resetIncompatibleValues drops selections that conflict with a newly picked value.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.DeliveryOption
import store.panda.client.data.model.ProductVariant
import store.panda.client.form.ProductScreenModel
import store.panda.client.form.ProductVariantStateModel

class ProductInfoAdapter {

    /**
     * With nothing selected, this blocks only values whose variant-id list is null or empty. Each
     * group's set is cleared first, so old blocks are recomputed rather than kept.
     */
    private fun collectAvailableValues(
        productVariantStateModel: ProductVariantStateModel,
        productScreenModel: ProductScreenModel
    ) {
        for (id in productScreenModel.dataForComputatuion.keys) {
            val set = productVariantStateModel.blockedIds.getOrPut(id) { HashSet() }
            set.clear()
            productScreenModel.dataForComputatuion[id]?.let { values ->
                values.keys.forEach {
                    if (values[it].orEmpty().isEmpty()) {
                        set.add(it)
                    }
                }
            }
        }
        applyVariant(productVariantStateModel, productScreenModel.defaultProductVariant)
    }

    /**
     * Runs only with a non-empty selection. It narrows productIds to the variants that match every
     * selected value, then blocks each value that no variant shares with the other groups'
     * selections.
     */
    private fun computeAvailableValues(
        productVariantStateModel: ProductVariantStateModel,
        productScreenModel: ProductScreenModel
    ) {
        val productIds = HashSet<String>()
        var isFirstInVariant = true// means now we are dealing with first selected parameter
        for (id in productVariantStateModel.selectedVariantsIds.keys) {
            // The first selection seeds the set and later ones intersect it. If the first lookup
            // finds nothing, the set stays empty; a later missing lookup adds no restriction.
            if (isFirstInVariant) {

                productScreenModel.dataForComputatuion[id]?.get(
                    productVariantStateModel.selectedVariantsIds[id]
                )?.let {
                    productIds.addAll(it)
                }
                isFirstInVariant = false
            } else {
                productScreenModel.dataForComputatuion[id]?.get(
                    productVariantStateModel.selectedVariantsIds[id]
                )?.let {
                    productIds.retainAll(it)
                }
            }
        }
        // The default variant is applied first, so it stays in place when no listed variant is in
        // productIds. Otherwise the first match in product.variants order replaces it.
        applyVariant(productVariantStateModel, productScreenModel.defaultProductVariant)

        for (i in 0 until (productScreenModel.product.variants.orEmpty()).size) {
            if (productScreenModel.product.variants?.get(i)?.id in productIds) {
                applyVariant(productVariantStateModel, productScreenModel.product.variants?.get(i))
                break
            }
        }
        // Example: color red=[v1], blue=[v2,v3]; size S=[v1,v2], M=[v3]; red and S selected. For
        // size, the union v1,v2,v3 is cut to v1 by red, so S keeps v1 and M leaves nothing and is
        // blocked. For color, the union cut by S is v1,v2, so red and blue each keep one and
        // neither is blocked.
        for (id in productScreenModel.dataForComputatuion.keys) {
            val set = productVariantStateModel.blockedIds.getOrPut(id) { HashSet() }
            set.clear()
            productScreenModel.dataForComputatuion[id]?.keys?.forEach {//go through existing parameters values
                productIds.clear()
                productScreenModel.dataForComputatuion[id]?.keys?.forEach {
                    productScreenModel.dataForComputatuion[id]?.get(it)?.let { set -> productIds.addAll(set) }
                }
                for (inId in productVariantStateModel.selectedVariantsIds.keys) {

                    // The group's own selection is skipped, so the other values in that group stay
                    // pickable as alternatives.
                    if (inId == id) {//skip current cycle value
                        continue
                    }
                    productScreenModel.dataForComputatuion[inId]?.let { values ->
                        productVariantStateModel.selectedVariantsIds[inId]?.let { valueId ->
                            values[valueId]?.let {
                                productIds.retainAll(it)
                            }
                        }
                    }
                }
                productScreenModel.dataForComputatuion[id]?.get(it)?.let {
                    productIds.retainAll(it)
                }

                if (productIds.isEmpty()) {
                    set.add(it)
                }
            }
        }
    }

    /**
     * Stores the variant even when it is null. If the variant has inventories, it picks the first
     * group and the id of that group's first shipment. Nothing is cleared otherwise, which is why
     * updateProductState nulls selectedInventoryGroup beforehand.
     */
    private fun applyVariant(productVariantStateModel: ProductVariantStateModel, variant: ProductVariant?) {
        productVariantStateModel.productVariant = variant
        productVariantStateModel.productVariant?.let { productVariant ->
            if (productVariant.inventories.isNotEmpty()) {
                productVariantStateModel.selectedInventoryGroup = productVariant.inventories[0]
                productVariantStateModel.selectedInventoryGroup?.let { inventoryGroup ->
                    if (inventoryGroup.shipments.isNotEmpty()) {
                        val deliveryOption = inventoryGroup.shipments[0] as DeliveryOption
                        productVariantStateModel.selectedDeliveryInfoId = deliveryOption.id
                    }
                }
            }
        }
    }

    fun updateProductState(
        productScreenModel: ProductScreenModel,
        productVariantStateModel: ProductVariantStateModel,
        eventsListener: ProductAdapterListener
    ) {
        // Cleared first because applyVariant sets it only for a variant with inventories. Without
        // this, a stale group would hide the product-level price branch below.
        productVariantStateModel.selectedInventoryGroup = null
        if (productVariantStateModel.selectedVariantsIds.isNotEmpty()) {
            //means that some filter variants have already been selected
            computeAvailableValues(productVariantStateModel, productScreenModel)
        } else collectAvailableValues(productVariantStateModel, productScreenModel)

        productVariantStateModel.productVariant?.let {
            if (it.images.isNotEmpty()) {
                productVariantStateModel.params.setPhotoUrl(it.images[0])
            }
        }

        val inventories = productVariantStateModel.selectedInventoryGroup
        if (inventories != null) {
            eventsListener.onPriceChanged(
                inventories.price,
                inventories.discountPrice, inventories.discount,
                productScreenModel.product.isProductForPoints
            )
        } else {
            eventsListener.onPriceChanged(
                productScreenModel.product.minPrice, productScreenModel.product.minDiscountPrice, productScreenModel.product.discount,
                productScreenModel.product.isProductForPoints
            )
        }
    }

    fun refreshSelection(
        productScreenModel: ProductScreenModel,
        productVariantStateModel: ProductVariantStateModel,
        eventsListener: ProductAdapterListener
    ) {
        // Order matters: updateSelectedParameters reads the productVariant that updateProductState
        // has just set. blockedIds stay as computed from the selections that existed before they
        // are overwritten.
        updateProductState(productScreenModel, productVariantStateModel, eventsListener)
        updateSelectedParameters(productScreenModel, productVariantStateModel, eventsListener)
    }

    private fun updateSelectedParameters(
        productScreenModel: ProductScreenModel,
        productVariantStateModel: ProductVariantStateModel,
        eventsListener: ProductAdapterListener
    ) {
        // For each parameter of the chosen variant, stores its first value's id and title,
        // overwriting earlier picks. With no variant chosen, nothing is stored or reported.
        productVariantStateModel.productVariant?.let { productVariant ->
            for (headerModel in productVariant.parameters) {
                headerModel.values?.let {
                    if (it.isNotEmpty()) {
                        productVariantStateModel.selectedVariantsIds[headerModel.id] = it[0].id
                        productVariantStateModel.selectedVariantsNames[headerModel.id] = it[0].title
                    }
                }
            }
            // True only when the count of selected groups equals the count of product parameters;
            // for example, 2 of 3 gives false.
            eventsListener.onSelectionChanged(productVariantStateModel.selectedVariantsIds.size == productScreenModel.product.parametrs.orEmpty().size)
        }
    }

    /**
     * Returns Unit; with() only scopes the state model. The picked group itself is never removed.
     */
    fun resetIncompatibleValues(
        productScreenModel: ProductScreenModel,
        productVariantStateModel: ProductVariantStateModel,
        groupId: String,
        valueId: String
    ) = with(productVariantStateModel) {
        val idsToRemove = ArrayList<String>()
        //collect ids from values
        val features = HashSet<String>()
        productScreenModel.dataForComputatuion[groupId]?.get(valueId)?.let { features.addAll(it) }
        // The set is refilled after a removal. While no compatible group has been kept yet it is
        // refilled from the value's ids, otherwise it is restored to what it was before.
        // For example, start with {a,b}. A pick of {c} empties it, so it is removed and the set is
        // refilled. A pick of {b} leaves {b} and is kept. A pick of {a} empties it, so it is
        // removed and the set goes back to {b} for the later groups.
        var isSelectedParamFound = true// controls start of appending features, e.g. control first cycle
        // Which groups survive depends on the key order of selectedVariantsIds, because kept
        // groups narrow the set for the groups after them.
        for (selection in selectedVariantsIds.keys) {
            val previousFeatures = HashSet(features)
            // A group or value with no entry leaves the set unchanged, so that group is never
            // removed.
            productScreenModel.dataForComputatuion[selection]?.let { valueIds ->
                valueIds[selectedVariantsIds[selection]]?.let { features.retainAll(it) }
            }
            if (features.isEmpty() && selection != groupId) {

                idsToRemove.add(selection)
                if (isSelectedParamFound) {
                    productScreenModel.dataForComputatuion[groupId]?.get(valueId)?.let { features.addAll(it) }
                } else {
                    features.addAll(previousFeatures)
                }
            } else if (selection != groupId) {
                isSelectedParamFound = false
            }
        }

        // Removal waits until the loop ends, so the map is not changed while its keys are being
        // iterated.
        for (stringId in idsToRemove) {
            selectedVariantsIds.remove(stringId)
            selectedVariantsNames.remove(stringId)
        }
    }
}
