/*
 * Holds the product, variant state, payment type and optional analytics markers that
 * CartParamsRequestMapper turns into a cart request.
 */
package store.panda.client.mapper

import store.panda.client.analytics.params.EventMarkers
import store.panda.client.form.ProductScreenModel
import store.panda.client.form.ProductVariantStateModel

data class CartParamsModel(val productScreenModel: ProductScreenModel,
                           val stateModel: ProductVariantStateModel,
                           val paymentType: String,
                           val markers: EventMarkers?) {
    /**
     * True only for the exact lowercase string "points".
     */
    val pointsPayment = paymentType == "points"
}
