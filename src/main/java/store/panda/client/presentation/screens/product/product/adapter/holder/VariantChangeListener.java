package store.panda.client.presentation.screens.product.product.adapter.holder;

import store.panda.client.data.model.Price;

/**
 * Receives the previous and new price, the previous points value and an initialization flag.
 */
public interface VariantChangeListener {
    void onVariantChanged(Price old, Price newPrice, int pointsOld, boolean isProductInitialized);

}
