/*
 * Describes one parameter group with its selected variant's name and id, an optional set of
 * blocked ids and a display state, passing 8 to IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.ProductParameter

data class ProductVariantsEntity(val productParameterGroup: ProductParameter,
                                 val selectedVariantName: String,
                                 val selectedVariantId: String,
                                 val blockedIds: Set<String>?,
                                 val state: ProductVariantState) : IndexHolder(8) {

    /**
     * Every entity holds exactly one of these three states in its state field.
     */
    enum class ProductVariantState {
        DISABLED, BLACK, RED
    }
}
