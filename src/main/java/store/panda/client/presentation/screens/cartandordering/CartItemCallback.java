/*
 * Callbacks for a cart item: quantity raised or lowered, one product removed, or the item set
 * changed in general.
 */
package store.panda.client.presentation.screens.cartandordering;

import store.panda.client.data.model.CartProduct;

public interface CartItemCallback {

    void onItemIncremented(CartProduct product);

    void onItemDecremented(CartProduct product);

    void onItemRemoved(CartProduct product);

    void onItemsChanged();
}
