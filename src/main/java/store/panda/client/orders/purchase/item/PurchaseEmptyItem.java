/*
 * PurchaseItem with no data at all; only its type sets it apart.
 */
package store.panda.client.orders.purchase.item;

import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;

public class PurchaseEmptyItem implements PurchaseItem {

    public PurchaseEmptyItem() {
    }
}
