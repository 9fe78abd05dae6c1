/*
 * PurchaseItem wrapping one Order under the name product; the final reference is returned by
 * getProduct.
 */
package store.panda.client.orders.purchase.item;

import store.panda.client.data.model.Order;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;

public class PurchaseProductItem implements PurchaseItem {
    private final Order product;

    public PurchaseProductItem(Order product) {
        this.product = product;
    }

    public Order getProduct() {
        return product;
    }
}
