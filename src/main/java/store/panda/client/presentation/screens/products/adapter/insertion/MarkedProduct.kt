/*
 * Pairs a product with the analytics markers that go with its clicks and impressions.
 */
package store.panda.client.presentation.screens.products.adapter.insertion

import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.Product

data class MarkedProduct(val product: Product, val markers: EventMarkers?)
