package store.panda.client.presentation.screens.product.product.adapter.holder;

import store.panda.client.data.model.Product;

/**
 * Receives title visibility changes and the product once its title is bound.
 */
public interface ProductTitleCallback {

    void onSelectionChanged(boolean allParametersSelected);

    void onSelectionCleared(Product product);
}
