package store.panda.client.presentation.screens.product.product.adapter.holder;

import store.panda.client.data.model.Product;

/**
 * Receives whether every parameter group has a pick, and the product once no pick is left.
 */
public interface VariantSelectionCallback {

    void onSelectionChanged(boolean allParametersSelected);

    void onSelectionCleared(Product product);
}
