package store.panda.client.presentation.screens.product.product.adapter.holder;

import store.panda.client.data.model.Product;

/**
 * Receives title visibility changes and the product once its title is bound.
 */
public interface ProductTitleCallback {

    void onVisibilityChanged(boolean visible);

    void onTitleBound(Product product);
}
