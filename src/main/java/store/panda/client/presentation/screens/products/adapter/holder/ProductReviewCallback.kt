/*
 * Declares one callback that receives a shop and its event markers when a review action happens.
 */
package store.panda.client.presentation.screens.products.adapter.holder

import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.Shop

interface ProductReviewCallback {
    fun onReviewAction(shop: Shop, event: EventMarkers)
}
