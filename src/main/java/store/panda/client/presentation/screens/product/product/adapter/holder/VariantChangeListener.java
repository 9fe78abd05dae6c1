package store.panda.client.presentation.screens.product.product.adapter.holder;

import store.panda.client.data.model.Price;

/**
 * Receives the price, the discount price, the discount and whether the product is sold for points.
 */
public interface VariantChangeListener {
    void onPriceChanged(Price price, Price discountPrice, int discount, boolean isProductForPoints);

}
