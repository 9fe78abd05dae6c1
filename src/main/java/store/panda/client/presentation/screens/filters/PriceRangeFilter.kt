/*
 * Tracks a price range picked inside the fixed bounds of a PriceFilter. clampPrice pulls a
 * proposed endpoint into range and stores it, so each later call for the other endpoint is limited
 * by the last stored value.
 */
package store.panda.client.presentation.screens.filters

import store.panda.client.data.model.Price
import store.panda.client.data.model.PriceFilter

class PriceRangeFilter(val priceFilter: PriceFilter) {
    private var priceFrom = priceFilter.priceFrom
    private var priceTo = priceFilter.priceTo

    // Keeps the price within the filter bounds and the other end of the selected range
    fun clampPrice(price: Price, isPriceFrom: Boolean): Price {
        val priceClamped = if (isPriceFrom) {
            when {
                price.price < priceFilter.priceFrom.price -> priceFilter.priceFrom
                // Example: bounds 100..500 with a stored upper end of 300, so a proposed lower
                // price of 350 returns 300.
                price.price > priceTo.price -> priceTo
                else -> price
            }.also { priceFrom = it }
        } else {
            when {
                price.price < priceFrom.price -> priceFrom
                price.price > priceFilter.priceTo.price -> priceFilter.priceTo
                else -> price
            }.also { priceTo = it }
        }

        return priceClamped
    }
}
