/*
 * Callbacks for separate changes to the lower and upper price bounds.
 */
package store.panda.client.presentation.screens.filters

import store.panda.client.data.model.Price

interface PriceChangeListener {

    fun onPriceFromChanged(price: Price)

    fun onPriceToChanged(price: Price)
}
