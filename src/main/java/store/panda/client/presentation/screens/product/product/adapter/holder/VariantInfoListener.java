/*
 * Callback invoked when a parameter group's info button is tapped; it receives the whole group.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import store.panda.client.data.model.ProductParameter;

public interface VariantInfoListener {

    void onInfoClick(ProductParameter parameter);
}
