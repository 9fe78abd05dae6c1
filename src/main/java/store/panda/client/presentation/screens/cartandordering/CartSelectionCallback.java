/*
 * Reports a cart product's selection toggle and whether a code is applied.
 */
package store.panda.client.presentation.screens.cartandordering;

import store.panda.client.data.model.CartProduct;

public interface CartSelectionCallback {

    public void setItemSelected(CartProduct product, boolean selected);

    public void setCodeApplied(String code, boolean applied);

}
